/*
 * Holds up to 25 small items in fixed slots, updating and drawing them, and freeing each slot once
 * its item flags itself removable.
 */
package com.pelmefen.runcandyrun.scenes.game.levelSmallItems;

import android.graphics.Canvas;

import com.pelmefen.runcandyrun.scenes.game.Game;

public class LevelSmallItemsList {


  private Game game;
  private ILevelSmallItem[] itemsList;
  private static final int MAX_ITEMS_COUNT = 25;

  public LevelSmallItemsList(Game game) {
    this.game = game;

    clear();

  }


  public void clear() {

    this.itemsList = new ILevelSmallItem[MAX_ITEMS_COUNT];

  }

  public void add(int kind, double x, double groundHeight, float scale) {

    ILevelSmallItem newItem = null;

    // The kind argument is passed as the sprite frame, which then picks the item kind.
    newItem = new BaseLevelSmallItem(game, kind, x, groundHeight, scale);

    // The item goes into the first empty slot, and with all 25 full it is not stored.
    for (int i = 0; i < itemsList.length; i++) {

      if (itemsList[i] == null) {

        itemsList[i] = newItem;

        break;

      }

    }

  }




  public void update() {

    for (int i = 0; i < itemsList.length; i++) {



      if (itemsList[i] !=null) {

        // A removable item is cleared instead of updated.
        if (!itemsList[i].allowRemove()) {

          itemsList[i].update();

        } else {

          itemsList[i] = null;

        }
      }


    }

  }


  public void redraw(Canvas canvas) {


    for (int i = 0; i < itemsList.length; i++) {

      if (itemsList[i]!=null) itemsList[i].redraw(canvas);

    }

  }


}
