/*
 * Keeps up to 30 heroes in a fixed slot array, building each one from its settings kind, and
 * passes every per-frame call (update, save positions, redraw, jump, start animation) to the
 * filled slots in slot order. During update, heroes that say they may be removed are cleared,
 * which frees their slot for addHero. The query methods do three things: pick a lead hero by
 * largest x, find the closest active hero to a point by distance to its edge, and list the
 * settings ids of heroes that reached a complete state.
 */
package com.pelmefen.runcandyrun.scenes.game.hero;

import android.graphics.Canvas;

import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.scenes.common.HeroInfo;
import com.pelmefen.runcandyrun.scenes.game.Game;

public class HeroList {
  public static final int STATE_INACTIVE = 0;
  public static final int STATE_ACTIVE = 1;
  public static final int STATE_ACTIVE_START = 2;
  public static final int STATE_REMOVE = 3;
  public static final int STATE_PRECOMPLETE = 4;
  public static final int STATE_COMPLETE = 5;

  private Game game;
  private IHero[] heroList;
  public static final int MAX_HERO_COUNT = 30;

  public HeroList(Game game) {
    this.game = game;

    clear();

  }


  public void clear() {

    this.heroList = new IHero[MAX_HERO_COUNT];

  }


  public void addHero(int heroId, int initialState, double x, double y) {

    IHero newHero = null;

    HeroInfo heroInfo = game.heroSettings.getInfo(heroId);


    // Kind 0 builds a stick hero, kind 1 builds a roller, and any other value builds a plain
    // BaseHero.
    switch (heroInfo.kind) {
      case 0:  newHero = new HeroStick(game, initialState,  x,y, heroInfo); break;
      case 1:  newHero = new HeroRoller(game, initialState,  x,y, heroInfo); break;
      default: newHero = new BaseHero(game, initialState,  x,y, heroInfo); break;
    }



    // The hero goes into the first empty slot, and when all 30 slots are taken it is not stored.
    for (int i = 0; i < heroList.length; i++) {

      if (heroList[i] == null) {

        heroList[i] = newHero;

        break;

      }

    }

  }



  public void update() {

    for (int i = 0; i < heroList.length; i++) {



      if (heroList[i] !=null) {

        // A removable hero is dropped instead of updated, so its slot is free for the next
        // addHero.
        if (!heroList[i].allowRemove()) {

          heroList[i].update();

        } else {

          heroList[i] = null;

        }
      }


    }

  }


  public void fixStartAnimation(int startAnimationKind) {

    int helloCount = 0;

    for (int i = 0; i < heroList.length; i++) {

      if (heroList[i]!=null) {

        // Only ACTIVE heroes get an order, numbered 0, 1, 2 in slot order: a hero in slot 5 that
        // follows active heroes in slots 0 and 3 receives 2.
        if (heroList[i].getState()==STATE_ACTIVE) {

          heroList[i].fixStartAnimation(helloCount, startAnimationKind);
          helloCount++;

        }

      }


    }

  }




  public void saveRedrawPositions() {

    for (int i = 0; i < heroList.length; i++) {

      if (heroList[i]!=null) heroList[i].saveRedrawPositions();

    }

  }


  public void redraw(Canvas canvas) {


    for (int i = 0; i < heroList.length; i++) {

      if (heroList[i]!=null) heroList[i].redraw(canvas);

    }

  }


  public IHero getBaseHero() {

    IHero result = null;
    for (int i = 0; i < heroList.length; i++) {

      if (heroList[i]!=null) {

        // Among heroes allowed as base, the one with the largest x wins; on equal x the earlier
        // slot stays, and null is returned if none qualifies.
        if ((heroList[i].allowSetAsBase()) &&
            ((result == null) || (result.getX() < heroList[i].getX()))) {

          result = heroList[i];
        }

      }


    }



    return result;


  }

  public int jump(boolean isDown) {

    int result = 0;
    for (int i = 0; i < heroList.length; i++) {
      if (heroList[i] != null) {
        // Counts the heroes whose jump reports success.
        if (heroList[i].jump(isDown)) result++;
      }
    }

    return result;

  }


  public int[] checkIngameHeroList() {

    int[] resultTmp = new int[MAX_HERO_COUNT];

    int count = 0;
    for (int i = 0; i < heroList.length; i++) {

      if (heroList[i] !=null) {
         // Ids are first collected into an oversized buffer, then copied into an array sized to
         // the count, which is empty when no hero has finished.
         if ((heroList[i].getState() == STATE_COMPLETE) || (heroList[i].getState() == STATE_PRECOMPLETE)) {
            resultTmp[count] = heroList[i].getSettingsId();
            count++;
         }

      }

    }

    int result[] = new int[count];
    for (int i = 0; i < count; i++) result[i] = resultTmp[i];




    return result;

  }


  public IHero getNearestHero(double x, double y) {

    IHero nearestHero = null;
    int  nearestDist = Integer.MAX_VALUE;

    for (int i = 0; i < heroList.length; i++) {

      if (heroList[i]!=null) {

        if ((heroList[i].getState()==STATE_ACTIVE) || (heroList[i].getState()==STATE_PRECOMPLETE)) {


          // Distance is measured to the hero's edge: a point 50 from the centre of a hero with
          // radius 20 gives 30, and a point inside the hero gives a negative value.
          int dist = (int)Common.distance(heroList[i].getX(), heroList[i].getY(), x, y) - heroList[i].getRadius();

          // The strict comparison keeps the earlier slot when two distances tie.
          if (nearestDist > dist) {

            nearestHero = heroList[i];
            nearestDist = dist;

          }

        }



      }

    }

    return nearestHero;


  }


  public int getHeroDistance(IHero hero, double x, double y) {

    return (int)Common.distance(hero.getX(), hero.getY(), x, y) - hero.getRadius();

  }


  public int getNearestHeroDistance(double x, double y) {


    int result = Integer.MAX_VALUE;

    IHero nearestHero = getNearestHero(x,y);
    // The result stays Integer.MAX_VALUE when there is no active or precomplete hero.
    if (nearestHero !=null) result = getHeroDistance(nearestHero, x, y);

    return result;
  }


  /**
   * Returns the live slot array, with nulls for empty slots, so any change a caller makes also
   * changes this list.
   */
  public IHero[] getList() {

    return heroList;

  }


}
