/*
 * Loads hero unlocks, the selected hero, coins, power-up levels and two flags from preferences in
 * the constructor, with defaults for any missing key. Mutators such as setCoins, resetStatus,
 * unlockHero and selectHero call saveState themselves, while direct writes to the public fields
 * need an explicit saveState. Hero 0 counts as unlocked whatever its stored flag says, and both
 * the counting and the reset check rely on that.
 */
package com.pelmefen.runcandyrun.misc;

import android.app.Activity;
import android.content.SharedPreferences;
import android.webkit.WebView;

/**
 * Persists progress in the Activity's private SharedPreferences. Public fields change only in
 * memory until saveState runs.
 */
public class SettingsManager {

	private SharedPreferences sharedPreferences;
	
	public boolean soundsEnabled;
	
	public boolean tutorShown;
	
	public boolean[] unlockedHero;
	public int selectedHero = 0;
	
	public int coins;
	
	public boolean isMobile;
	
	public final int POWERUPS_COUNT = 3;
	
	public final int POWERUPS_LEVELS_COUNT = 7;
	
	public final int[] POWERUPS_PRICE_LIST = new int[] {10, 50, 100, 250, 500, 1000, 2500, 5000};
	
	public int[] powerups;
	
	public final int RESPAWN_PRICE = 50;
	
	/**
	 * These in-game fields are never written by saveState.
	 */
	public boolean ingameUnlock;
	public int ingameUnlockedHero;
	public int ingameCoinsCollected;
	
	public SettingsManager(Activity activity) {
		
		// MODE_PRIVATE preferences from getPreferences belong to this one Activity, so another
		// Activity would not see these keys.
		sharedPreferences = activity.getPreferences(Activity.MODE_PRIVATE);
		
		// This must equal heroCount in saveState. It gives the keys "hero0" through "hero49".
		int heroCount = 50;
		
		unlockedHero = new boolean[heroCount];
		
		for (int i = 0; i < heroCount; i++){
			unlockedHero[i] = sharedPreferences.getBoolean("hero" + i, false);
		}
		
		// Missing keys fall back to defaults: no heroes beyond hero 0, 0 coins, power-up level 0,
		// tutorial not shown and sounds on.
		selectedHero = sharedPreferences.getInt("selectedHero", 0);
		
		coins = sharedPreferences.getInt("coins", 0);
		
		powerups = new int[POWERUPS_COUNT];
		
		for (int i = 0; i < POWERUPS_COUNT; i++) {		
			powerups[i] = sharedPreferences.getInt("powerup" + i, 0);
		}		
		
		tutorShown = sharedPreferences.getBoolean("tutorShown", false);
		
		soundsEnabled = sharedPreferences.getBoolean("soundsEnabled", true);
		// A temporary WebView is created only to read the user-agent string, and isMobile is true
		// when that string contains "Mobile".
		isMobile = new WebView(activity).getSettings().getUserAgentString().contains("Mobile");
		
	}

	public void setCoins(int coins) {
		this.coins = coins;
		saveState();
	}
	
	public int getUnlockedHeroCount() {
		
		int result = 0;
		
		for (int i = 0; i < unlockedHero.length; i++) {
			if (isHeroUnlocked(i)) {
				result++;
			}
		}
		
		return result;
		
	}
	
	/**
	 * Hero 0 is always unlocked; any other number reads the array, and a number outside 0..49
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public boolean isHeroUnlocked(int heroNumber) {
		
		return heroNumber == 0 || unlockedHero[heroNumber];

	}
	
	/**
	 * True when anything differs from a fresh state; for example, 0 coins, hero 0 selected, only
	 * hero 0 unlocked (count 1) and power-ups {0,0,0} give false, while one extra unlocked hero
	 * gives a count of 2 and true.
	 */
	public boolean resetAllowed() {
		
		boolean result = false;
		
		int powerupsSum = 0;
		for (int i = 0; i < powerups.length; i++) {
			powerupsSum += powerups[i];
		}
		
		if (coins > 0 ||
			selectedHero != 0 ||
			getUnlockedHeroCount() > 1 ||
			powerupsSum > 0) {
			result = true;
		}
		
		return result;
		
	}	
	
	/**
	 * Clears unlocks, power-ups, selection and coins, then saves; tutorShown and soundsEnabled
	 * keep their values.
	 */
	public void resetStatus() {
		
		for (int i = 0; i < unlockedHero.length; i++) {
			unlockedHero[i] = false;
		}
		
		for (int i = 0; i < POWERUPS_COUNT; i++) {
			powerups[i] = 0;
		}
		
		selectedHero = 0;
		
		coins = 0;
		
		saveState();
		
	}
	
	public void saveState() {
		
		SharedPreferences.Editor editor = sharedPreferences.edit();
		
		int heroCount = 50;
		
		for (int i = 0; i < heroCount; i++) {
			editor.putBoolean("hero" + i, unlockedHero[i]);
		}
		
		for (int i = 0; i < POWERUPS_COUNT; i++) {		
			editor.putInt("powerup" + i, powerups[i]);
		}			
		
		editor.putInt("selectedHero", selectedHero);
		
		editor.putInt("coins", coins);
		
		editor.putBoolean("tutorShown", tutorShown);
		
		editor.putBoolean("soundsEnabled", soundsEnabled);	

		// commit writes to storage synchronously before it returns, so saveState blocks the
		// calling thread.
		editor.commit();
		
	}
	
	public void unlockHero(int heroNumber) {
		
		// Saves only when the flag actually changes, so unlocking a hero twice costs no write.
		if (unlockedHero[heroNumber] == false) {
			
			unlockedHero[heroNumber] = true;
			
			saveState();
			
		}
		
	}
	
	public void selectHero(int heroNumber) {
		
		// A locked hero number is ignored, and the selection stays as it was.
		if (isHeroUnlocked(heroNumber)) {
			
			selectedHero = heroNumber;
			
			saveState();
			
		}
		
	}	
	
}
