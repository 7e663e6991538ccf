/*
 * Holds the fields of the remote "jordanRecord" node as a plain bean, with three strings, two
 * interval ints and one Boolean, which DataRefrence copies into shared preferences after each
 * change.
 */
package com.valratia.yasstv.tvVoice.DataBas;

public class DataEnum {
    private  String enumInter,enumFacebook,enumPackage;
    /**
     * Left at 0 when the node has no such child.
     */
    private  int intervalFB,intervalAD;
    /**
     * A Boolean wrapper, so unlike the ints it stays null when the node lacks this child.
     */
    private Boolean enumGeneral;

    public DataEnum() {
    }

    public int getIntervalFB() {
        return intervalFB;
    }

    public void setIntervalFB(int intervalFB) {
        this.intervalFB = intervalFB;
    }

    public int getIntervalAD() {
        return intervalAD;
    }

    public void setIntervalAD(int intervalAD) {
        this.intervalAD = intervalAD;
    }

    public String getEnumInter() {
        return enumInter;
    }

    public void setEnumInter(String enumInter) {
        this.enumInter = enumInter;
    }

    public String getEnumFacebook() {
        return enumFacebook;
    }

    public void setEnumFacebook(String enumFacebook) {
        this.enumFacebook = enumFacebook;
    }

    public String getEnumPackage() {
        return enumPackage;
    }

    public void setEnumPackage(String enumPackage) {
        this.enumPackage = enumPackage;
    }

    public Boolean getEnumGeneral() {
        return enumGeneral;
    }

    public void setEnumGeneral(Boolean enumGeneral) {
        this.enumGeneral = enumGeneral;
    }
}
