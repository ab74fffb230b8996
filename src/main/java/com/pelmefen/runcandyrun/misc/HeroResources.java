/*
 * Builds the hero's body sprites and its face-part sprites from drawable images that
 * ResourcesManager supplies. ResourcesManager creates this object once and calls reset each time
 * it hands it out.
 */
package com.pelmefen.runcandyrun.misc;

import com.pelmefen.runcandyrun.R;

public class HeroResources {
	
	private final int HERO_SPRITES_COUNT = 3;
	private final int HERO_ITEMS_SPRITES_COUNT = 5;
	
	/**
	 * The public arrays are shared, so all callers of getHeroResources see the same Sprite
	 * objects.
	 */
	public Sprite[] heroSprites = new Sprite[HERO_SPRITES_COUNT];
	
	public Sprite[] heroItemsSprites = new Sprite[HERO_ITEMS_SPRITES_COUNT];
	
	public HeroResources(ResourcesManager resourcesManager) {
		
		heroSprites[0] = new Sprite(resourcesManager.getImage(R.drawable.hero_body_0), 8, 4);
		heroSprites[1] = new Sprite(resourcesManager.getImage(R.drawable.hero_body_1), 8, 2);
		heroSprites[2] = new Sprite(resourcesManager.getImage(R.drawable.hero_body_2), 8, 1);		
		
		heroItemsSprites[0] = new Sprite(resourcesManager.getImage(R.drawable.mouth_0), 7, 1);
		
		heroItemsSprites[1] = new Sprite(resourcesManager.getImage(R.drawable.eye_0), 3, 1);
		heroItemsSprites[2] = new Sprite(resourcesManager.getImage(R.drawable.eye_1), 3, 1);
		heroItemsSprites[3] = new Sprite(resourcesManager.getImage(R.drawable.eye_2), 3, 1);
		heroItemsSprites[4] = new Sprite(resourcesManager.getImage(R.drawable.eye_3), 1, 1);

	}
	
	/**
	 * Clears the paint on the body sprites only, so an earlier caller's paint does not carry over;
	 * the item sprites keep theirs.
	 */
	public void reset() {
		for (int i = 0; i < heroSprites.length; i++) {
			heroSprites[i].setPaint(null);
		}
	}
	
}
