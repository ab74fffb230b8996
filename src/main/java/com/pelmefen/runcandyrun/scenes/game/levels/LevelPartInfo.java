/*
 * Holds one terrain part's configuration, filled through chainable setters, each returning this.
 * LevelPart reads it to pick fill and line sprite ids, item id lists and spacing ranges for the
 * ground, the optional roof and small items. A null item id list means that category gets no
 * items.
 */
package com.pelmefen.runcandyrun.scenes.game.levels;

public class LevelPartInfo {

    //Ground
    public int groundColorSourceId;
    public int groundLineSourceId;

    public int[] groundItemsIds;
    public int groundMinItemsDistance;
    public int groundMaxItemsDistance;

    //Roof
    public int roofColorSourceId;
    public int roofLineSourceId;

    public int[] roofItemsIds;
    public int roofMinItemsDistance;
    public int roofMaxItemsDistance;

    //Small Items
    public int[] smallItemsIds;
    public int smallItemsMinDistance;
    public int smallItemsMaxDistance;

    /**
     * Derived in setRoof, never set directly.
     */
    public boolean roofEnabled;

    public int gameTime;
    public int levelX;


    /**
     * Until setters run, the roof is off and gameTime and levelX hold -1.
     */
    public LevelPartInfo() {
        this.roofEnabled = false;
        this.gameTime = -1;
        this.levelX = -1;
    }

    public LevelPartInfo setGround(int groundColorSourceId, int groundLineSourceId, int[] groundItemsIds, int groundMinItemsDistance, int groundMaxItemsDistance) {

        this.groundColorSourceId = groundColorSourceId;
        this.groundLineSourceId = groundLineSourceId;
        this.groundItemsIds = groundItemsIds;
        this.groundMinItemsDistance = groundMinItemsDistance;
        this.groundMaxItemsDistance = groundMaxItemsDistance;
        return this;
    }

    public LevelPartInfo setRoof(int roofColorSourceId, int roofLineSourceId, int[] roofItemsIds, int roofMinItemsDistance, int roofMaxItemsDistance) {

        this.roofColorSourceId = roofColorSourceId;
        this.roofLineSourceId = roofLineSourceId;
        this.roofItemsIds = roofItemsIds;
        this.roofMinItemsDistance = roofMinItemsDistance;
        this.roofMaxItemsDistance = roofMaxItemsDistance;

        // A roof colour id of -1 turns the roof off, even when the other roof values are supplied.
        this.roofEnabled = roofColorSourceId != -1;
        return this;
    }

    public LevelPartInfo setSmallItems(int[] smallItemsIds, int smallItemsMinDistance, int smallItemsMaxDistance) {

        this.smallItemsIds = smallItemsIds;
        this.smallItemsMinDistance = smallItemsMinDistance;
        this.smallItemsMaxDistance = smallItemsMaxDistance;
        return this;
    }

    public LevelPartInfo setLevelX(int levelX) {
        this.levelX = levelX;
        return this;
    }

    public LevelPartInfo setGameTime(int gameTime) {
        this.gameTime = gameTime;
        return this;
    }

}
