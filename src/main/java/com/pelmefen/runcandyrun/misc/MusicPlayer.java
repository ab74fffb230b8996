package com.pelmefen.runcandyrun.misc;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one looping music track at a time through MediaPlayer. Calls come from both the game
 * thread and the UI thread, so every method is synchronized.
 */
public class MusicPlayer
{
    private Context context;
    private MediaPlayer mediaPlayer;
    private float volume = 1;
    private boolean resumeOnStart;
    private boolean released;

    public MusicPlayer(Context context)
    {
        this.context = context;
    }

    /**
     * Replaces any track with the raw resource musicId and loops it. MediaPlayer.create gives
     * null when the track cannot be opened, and then nothing plays.
     */
    public synchronized void play(int musicId)
    {
        stop();
        if (released)
            return;
        mediaPlayer = MediaPlayer.create(context, musicId);
        if (mediaPlayer!=null)
        {
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(volume, volume);
            mediaPlayer.start();
        }
    }

    public synchronized void stop()
    {
        resumeOnStart = false;
        if (mediaPlayer!=null)
        {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Remembers whether a track was playing, so that resume restarts only that one.
     */
    public synchronized void pause()
    {
        if (mediaPlayer!=null&&mediaPlayer.isPlaying())
        {
            mediaPlayer.pause();
            resumeOnStart = true;
        }
    }

    public synchronized void resume()
    {
        if (mediaPlayer!=null&&resumeOnStart)
            mediaPlayer.start();
        resumeOnStart = false;
    }

    /**
     * Applies at once to the playing track and to every later one.
     */
    public synchronized void setVolume(float volume)
    {
        this.volume = volume;
        if (mediaPlayer!=null)
            mediaPlayer.setVolume(volume, volume);
    }

    /**
     * Final: later calls to play are ignored.
     */
    public synchronized void release()
    {
        stop();
        released = true;
    }
}
