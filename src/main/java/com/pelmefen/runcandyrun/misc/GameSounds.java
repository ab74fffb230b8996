/*
 * Loads every game sound effect through SoundsManager and keeps the returned sound-pool ids in
 * public fields, one int per single effect and one array per group of variants. Callers pass a
 * whole group to playRandomSound so that SoundsManager can pick one variant each time. The order
 * of calls is: construct with a SoundsManager, call loadSounds, then play; destroy stops the music
 * and unloads each id that loadSounds stored.
 */
package com.pelmefen.runcandyrun.misc;

import com.pelmefen.runcandyrun.R;

public class GameSounds {
	
	/**
	 * Each count sets the length of one array in loadSounds and must equal the number of slots
	 * assigned there, or the array ends up with a 0 slot or the code throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int COIN_SOUNDS_COUNT = 4;
	private static final int EXPLODE_SOUNDS_COUNT = 4;
	private static final int DIE_SOUNDS_COUNT = 3;
	private static final int JUMP_SOUNDS_COUNT = 4;
	private static final int POWERUP_SOUNDS_COUNT = 3;
	private static final int BURP_SOUNDS_COUNT = 2;
	private static final int FART_SOUNDS_COUNT = 5;
	private static final int SWAP_SOUNDS_COUNT = 2;
	private static final int HERO_SOUNDS_COUNT = 4;
	
	/**
	 * Every sound field holds an id returned by SoundPool.load, and it stays 0 or null until
	 * loadSounds runs.
	 */
	public int soundClick;
	public int soundTick;	
	public int soundAlarmClock;
	public int soundGas;
	public int soundBonusCoin;
	public int soundError;
	public int[] soundsBurp;
	public int[] soundsCoin;
	public int[] soundsExplode;
	public int[] soundsDie;
	public int[] soundsJump;
	public int[] soundsPowerup;
	public int[] soundsFart;
	public int[] soundsSwap;
	public int[] soundsHero;
	
	private SoundsManager soundsManager;
	
	public GameSounds(SoundsManager soundsManager) {
		this.soundsManager = soundsManager;
	}
	
	public void loadSounds() {
		
		soundClick = soundsManager.loadSound(R.raw.snd_click);
		soundTick = soundsManager.loadSound(R.raw.snd_tick);
		soundAlarmClock = soundsManager.loadSound(R.raw.snd_alarm_clock);
		soundGas = soundsManager.loadSound(R.raw.snd_gas);
		soundBonusCoin = soundsManager.loadSound(R.raw.snd_bonus_coin);
		soundError = soundsManager.loadSound(R.raw.snd_error);
		
		// Groups are built by index, so changing a group means changing its count constant and its
		// assignments together.
		soundsBurp = new int[BURP_SOUNDS_COUNT];
		soundsBurp[0] = soundsManager.loadSound(R.raw.snd_burp_01);
		soundsBurp[1] = soundsManager.loadSound(R.raw.snd_burp_02);
		
		soundsCoin = new int[COIN_SOUNDS_COUNT];
		soundsCoin[0] = soundsManager.loadSound(R.raw.snd_coin_01);
		soundsCoin[1] = soundsManager.loadSound(R.raw.snd_coin_02);
		soundsCoin[2] = soundsManager.loadSound(R.raw.snd_coin_03);
		soundsCoin[3] = soundsManager.loadSound(R.raw.snd_coin_04);
		
		soundsExplode = new int[EXPLODE_SOUNDS_COUNT];
		soundsExplode[0] = soundsManager.loadSound(R.raw.snd_explode_01);
		soundsExplode[1] = soundsManager.loadSound(R.raw.snd_explode_02);
		soundsExplode[2] = soundsManager.loadSound(R.raw.snd_explode_03);
		soundsExplode[3] = soundsManager.loadSound(R.raw.snd_explode_04);
				
		soundsDie = new int[DIE_SOUNDS_COUNT];
		soundsDie[0] = soundsManager.loadSound(R.raw.snd_die_01);
		soundsDie[1] = soundsManager.loadSound(R.raw.snd_die_02);
		soundsDie[2] = soundsManager.loadSound(R.raw.snd_die_03);
		
		soundsJump = new int[JUMP_SOUNDS_COUNT];
		soundsJump[0] = soundsManager.loadSound(R.raw.snd_jump_01);
		soundsJump[1] = soundsManager.loadSound(R.raw.snd_jump_02);
		soundsJump[2] = soundsManager.loadSound(R.raw.snd_jump_03);
		soundsJump[3] = soundsManager.loadSound(R.raw.snd_jump_04);
		
		soundsPowerup = new int[POWERUP_SOUNDS_COUNT];
		soundsPowerup[0] = soundsManager.loadSound(R.raw.snd_powerup_01);
		soundsPowerup[1] = soundsManager.loadSound(R.raw.snd_powerup_02);
		soundsPowerup[2] = soundsManager.loadSound(R.raw.snd_powerup_03);
		
		soundsFart = new int[FART_SOUNDS_COUNT];
		soundsFart[0] = soundsManager.loadSound(R.raw.snd_puk_01);
		soundsFart[1] = soundsManager.loadSound(R.raw.snd_puk_02);
		soundsFart[2] = soundsManager.loadSound(R.raw.snd_puk_03);
		soundsFart[3] = soundsManager.loadSound(R.raw.snd_puk_04);
		soundsFart[4] = soundsManager.loadSound(R.raw.snd_puk_05);
		
		soundsSwap = new int[SWAP_SOUNDS_COUNT];
		soundsSwap[0] = soundsManager.loadSound(R.raw.snd_swap_01);
		soundsSwap[1] = soundsManager.loadSound(R.raw.snd_swap_02);
		
		soundsHero = new int[HERO_SOUNDS_COUNT];
		soundsHero[0] = soundsManager.loadSound(R.raw.snd_hero_01);
		soundsHero[1] = soundsManager.loadSound(R.raw.snd_hero_02);
		soundsHero[2] = soundsManager.loadSound(R.raw.snd_hero_03);
		soundsHero[3] = soundsManager.loadSound(R.raw.snd_hero_04);
		
	}

	/**
	 * The id should be one of the loaded fields above; SoundsManager passes it straight to
	 * SoundPool.play at the current volume.
	 */
	public void playSound(int soundId) {
		soundsManager.playSound(soundId);
	}
	
	/**
	 * Pass one of the arrays, for example soundsCoin; SoundsManager picks an index in 0..length-1
	 * at random.
	 */
	public void playRandomSound(int[] soundIds) {
		soundsManager.playRandomSound(soundIds);
	}	
	
	public void playMusic(int musicId) {
		soundsManager.playMusic(musicId);
	}
	
	/**
	 * Needs loadSounds to have run first, because the for-each loops throw NullPointerException on
	 * arrays that are still null.
	 */
	public void destroy() {
		
		// Music is stopped first, and then each loaded id is returned to the pool one by one.
		soundsManager.stopMusic();
		
		soundsManager.unloadSound(soundClick);
		soundsManager.unloadSound(soundTick);
		soundsManager.unloadSound(soundAlarmClock);
		soundsManager.unloadSound(soundGas);
		soundsManager.unloadSound(soundBonusCoin);

		soundsManager.unloadSound(soundError);
		
		for (int burpSound : soundsBurp) {
			soundsManager.unloadSound(burpSound);
		}
		
		for (int coinSound : soundsCoin) {
			soundsManager.unloadSound(coinSound);
		}
		
		for (int explodeSound : soundsExplode) {
			soundsManager.unloadSound(explodeSound);
		}
		
		for (int dieSound : soundsDie) {
			soundsManager.unloadSound(dieSound);
		}
		
		for (int jumpSound : soundsJump) {
			soundsManager.unloadSound(jumpSound);
		}
		
		for (int powerupSound : soundsPowerup) {
			soundsManager.unloadSound(powerupSound);
		}
		
		for (int fartSound : soundsFart) {
			soundsManager.unloadSound(fartSound);
		}
		
		for (int swapSound : soundsSwap) {
			soundsManager.unloadSound(swapSound);
		}		
		
		for (int heroSound : soundsHero) {
			soundsManager.unloadSound(heroSound);
		}
	}
	
}
