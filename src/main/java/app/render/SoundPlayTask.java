/*
 * Wraps one SoundPool.play call in a Runnable so that it can be queued elsewhere. run plays the
 * sound once at priority 1, with no looping, at the stored volumes and rate.
 */
package app.render;

import cz.komurka.space.wars.SIActivity;

/**
 * Plays a sound on the activity's sound pool.
 */
public final class SoundPlayTask implements Runnable {
    public final SIActivity activity;
    public final int soundId;
    public final float leftVolume;
    public final float rightVolume;
    public final float rate;

    public SoundPlayTask(SIActivity activity, int soundId, float leftVolume, float rightVolume,
                         float rate) {
        this.activity = activity;
        this.soundId = soundId;
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
        this.rate = rate;
    }

    @Override
    public final void run() {
        // SoundPool takes volumes from 0.0 to 1.0 and rates from 0.5 to 2.0. The stream ID that
        // play returns is dropped.
        activity.soundPool.play(soundId, leftVolume, rightVolume, 1, 0, rate);
    }
}
