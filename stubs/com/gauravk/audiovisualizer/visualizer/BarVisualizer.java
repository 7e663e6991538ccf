// Stand-in for the bar visualizer library (not served here): a view that draws the captured waveform of an audio session as bars.
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public class BarVisualizer extends View {
    private static final int BARS = 32;
    private final Paint paint = new Paint();
    private Visualizer visualizer;
    private byte[] waveform;

    public BarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x15, 0x65, 0xC0));
    }

    /** Attaches to the audio session and redraws with every waveform it captures. */
    public void setAudioSessionId(int audioSessionId) {
        if (visualizer != null) {
            visualizer.release();
        }
        visualizer = new Visualizer(audioSessionId);
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                waveform = bytes;
                invalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (waveform == null) {
            return;
        }
        float barWidth = getWidth() / (float) BARS;
        int step = Math.max(1, waveform.length / BARS);
        for (int i = 0; i < BARS && i * step < waveform.length; i++) {
            // Unsigned 8-bit samples centre on 128: the bar grows with the distance from silence.
            float level = Math.abs((waveform[i * step] & 0xFF) - 128) / 128f;
            float top = getHeight() * (1 - level);
            canvas.drawRect(i * barWidth, top, (i + 1) * barWidth - 2, getHeight(), paint);
        }
    }
}
