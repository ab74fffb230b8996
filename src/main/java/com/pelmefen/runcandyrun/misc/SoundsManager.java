/*
 * Plays short effects through a SoundPool and background music through a MusicPlayer, sharing one
 * volume between them. The volume is 1 or 0 through setEnabled, and music is scaled further by
 * MUSIC_VOLUME. playMusic remembers the current music id and restarts playback only when that id
 * changes.
 */
package com.pelmefen.runcandyrun.misc;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundsManager {

	private SoundPool soundPool;
	
	private float volume;
	
	protected final float MUSIC_VOLUME = 0.6f;
	
	private int currentMusicId;
	
	private MusicPlayer musicPlayer;
	
	private Activity activity;
	
	public SoundsManager(Activity activity, boolean soundsEnabled){
		
		volume = 1;
		this.activity = activity;
		musicPlayer = new MusicPlayer(activity.getApplicationContext());
		
		currentMusicId = 0;
		
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// At most three effects play at the same time on the music stream, which the volume keys
		// also control through setVolumeControlStream.
		soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		
		setEnabled(soundsEnabled);
		
    }
	
	public void setEnabled(boolean enabled) {
		setVolume(enabled ? 1 : 0);
	}
	
	public boolean getEnabled() {
		return volume > 0;
	}
	
	public void pause() {
		musicPlayer.pause();
	}
	
	public void resume() {
		musicPlayer.resume();
	}	
	
   	public int loadSound(int resourceId) {
   		return soundPool.load(activity, resourceId, 1);
	}
   	
	public void playSound(int soundId){
		soundPool.play(soundId,
				volume, volume, 0, 0, 1);
	}
	
	public int playRandomSound(int[] soundsIds){
		
		// Math.random is in [0,1), so for 4 ids a draw of 0.9 gives (int)3.6 = 3; an empty array
		// throws ArrayIndexOutOfBoundsException.
		int soundId = soundsIds[(int)(soundsIds.length * Math.random())];
		
		playSound(soundId);
		
		return soundId;
		
	}
	
	public void unloadSound(int soundId) {
		soundPool.unload(soundId);
	}
	
	/**
	 * Effects use the volume as it is, and music uses 0.6 times it; for example, enabled gives
	 * music at 0.6 and disabled gives 0 for both.
	 */
	public void setVolume(float volume)	{
		
		musicPlayer.setVolume(MUSIC_VOLUME * volume);
		this.volume = volume;
		
	}
	
	public void playMusic(int musicId) {
		
        if (musicId != currentMusicId) {
        
        	currentMusicId = musicId;
        	
        	stopMusic();
        	
        	// An id of 0 or less stops the current music and starts nothing, and the id is still
        	// recorded as current.
        	if (musicId > 0) {
        		musicPlayer.play(musicId);
        	}
        	
        }

	}
	
	public void stopMusic() {
		
		musicPlayer.stop();
		
	}
	
	public void unloadAll(){
		
		soundPool.release();
		
		musicPlayer.release();
	}
	
}
