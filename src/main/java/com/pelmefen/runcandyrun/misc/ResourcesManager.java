/*
 * Wraps the Activity's Android resources for the game: text and bitmaps found by id or by name,
 * raw input streams, and reusable level bitmaps. The constructor builds the default and gold
 * DrawFonts right away, using getImage. The level bitmaps are created lazily and only once, and
 * the HeroResources instance is cached and reset on each request. GameSounds is only stored here
 * for callers to reach.
 */
package com.pelmefen.runcandyrun.misc;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.R;

import java.io.InputStream;

public class ResourcesManager {

	private Activity activity;
	
	public DrawFont defaultFont;
	public DrawFont goldFont;
	
	public GameSounds gameSounds;
	
	public Bitmap[] levelGroundBitmaps;
	public Bitmap[] levelRoofBitmaps;
	
	private HeroResources heroResources;
	
	public ResourcesManager(Activity activity, GameSounds gameSounds) {
		
		this.activity = activity;
		this.gameSounds = gameSounds;
		
		Sprite sprite;
		
		sprite = new Sprite(getImage(R.drawable.font_default), 10, 12, 1, 0);
		defaultFont = new DrawFont(sprite, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz\u0411\u0413\u0414\u0401\u0416\u0417\u0418\u0419\u041b\u041f\u0423\u0424\u0426\u0427\u0428\u042d\u042e\u042f\u0431\u0432\u0433\u0434\u0451\u0436\u0437\u043d\u0439\u043b\u043c\u0442\u0444\u0446\u0447\u0448\u0449\u044d\u044e\u044f0123456789.,?!\u042c\u042b\u042a\u044c\u044b\u044a\u0429",
				32, new int[]{45, 38, 41, 42, 39, 41, 45, 43, 26, 43, 42, 33, 49, 41, 46, 31, 46, 35, 43, 48, 38, 39, 55, 
								41, 39, 42, 37, 38, 38, 40, 31, 35, 44, 35, 12, 21, 33, 29, 50, 34, 33, 34, 42, 32, 30, 34, 43, 32, 48,
								34, 39, 35, 39, 41, 49, 38, 53, 41, 45, 45, 43, 43, 42, 60, 53, 39, 59, 38, 52, 37, 25, 27, 26, 40, 31,
								47, 24, 27, 40, 28, 47, 31, 46, 39, 27, 40, 49, 28, 38, 24, 42, 28, 43, 41, 43, 45, 41, 43, 40, 43, 12,
								14, 39, 13, 31, 46, 37, 25, 34, 31, 60}, 1, "\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0425\u0430\u0435\u0438\u043a\u043e\u043f\u0440\u0441\u0443\u0445", "ABEKMHOPCTXaeukonpcyx");
		
		// The int array has one entry for each character of the ten-digit string.
		sprite = new Sprite(getImage(R.drawable.font_gold), 10, 1);
		goldFont = new DrawFont(sprite, "0123456789", 32, new int[]{52, 33, 45, 44, 49, 44, 51, 49, 51, 48}, 1, "", "");
		
	}

	public String getText(int resourceId) {
		return activity.getText(resourceId).toString();
	}
	
	/**
	 * Resolves a string resource by its name, for example a code read from data; an unknown name
	 * gives identifier 0, and getText then throws Resources.NotFoundException.
	 */
	public String getTextByCode(String code) {
		
		return getText(activity.getResources().getIdentifier(
				code, "string", activity.getPackageName()));
		
	}	
	
	public Bitmap getImage(int resourceId) {
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decoding with a fixed target density of 160 scales each image the same way on any
		// device, so sprite pixel sizes do not depend on screen density.
		options.inTargetDensity = 160;
		
		return BitmapFactory.decodeResource(activity.getResources(), resourceId, options);
		
	}
	
	public Bitmap getImageByCode(String code) {
		
		return getImage(activity.getResources().getIdentifier(
				code, "drawable", activity.getPackageName()));
		
	}
	
	/**
	 * Because getIdentifier gets a null type here, resourceName must carry its type in the form
	 * "raw/name".
	 */
	public InputStream openInputStream(String resourceName) {
		Resources resources = activity.getResources();
		return resources.openRawResource(resources.getIdentifier(resourceName, null, activity.getPackageName()));
	}
	
	public void initLevelBitmaps(int width, int height) {
		
		// Only the first call allocates the bitmaps; later calls keep the existing ones even if
		// width or height differ.
		if (levelGroundBitmaps == null) {
			
			// One bitmap per whole tile across the game width, plus two spare ones; for example, a
			// width of 800 with tiles 256 wide gives 800/256 = 3, plus 2, so 5.
			int bitmapsCount = GameManager.GAME_WIDTH / width + 2;
			
			levelGroundBitmaps = new Bitmap[bitmapsCount];
			levelRoofBitmaps = new Bitmap[bitmapsCount];
			
			for(int i = 0; i < bitmapsCount; i++) {
				levelGroundBitmaps[i] = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				levelRoofBitmaps[i] = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			}
			
		}
		
	}

	public HeroResources getHeroResources() {
		
		// Created on first use with this manager as its image source, then reset on every call
		// before it is returned.
		if (heroResources == null) {
			heroResources = new HeroResources(this);
		}
		heroResources.reset();
		
		return heroResources;
	}
	
}
