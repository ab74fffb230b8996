/*
 * Plain data describing one hero: body sprite source and frame, size, mass, kind, and parallel
 * item arrays.
 */
package com.pelmefen.runcandyrun.scenes.common;

public class HeroInfo
{
    public static final int ITEM_MOUTH = 0;
    public static final int ITEM_EYE = 1;

    public static final int KIND_STICK = 0;
    public static final int KIND_ROLLER = 1;

    public int id;
    public int kind;
    public int sourceId;
    public int sourceFrame;
    public int radius;
    public float scale;
    public int price;
    public float mass;

    public int defaultMouth;
    /**
     * All items arrays are parallel: index l describes one item's kind, sprite source, offset from
     * the body centre, scale and rotation in degrees. All must be the same length as itemsKind.
     */
    public int[] itemsKind;
    public int[] itemsSourceId;
    public int[] itemsX;
    public int[] itemsY;
    public float[] itemsScale;
    public int[] itemsRotation;

    public HeroInfo(int kindVal,int sourceIdVal,int sourceFrameVal,int radiusVal,float scaleVal,
                      int[] itemsKindVal,int[] itemsXVal,int[] itemsYVal,float[] itemsScaleVal,int[] itemsRotationVal,
                      int[] itemsSourceIdVal,float massVal)
    {
        kind = kindVal;
        sourceId = sourceIdVal;
        sourceFrame = sourceFrameVal;
        radius = radiusVal;
        scale = scaleVal;
        // The arrays are stored as given, not copied, so changes by the caller show up here.
        itemsKind = itemsKindVal;
        itemsX = itemsXVal;
        itemsY = itemsYVal;
        itemsScale = itemsScaleVal;
        itemsRotation = itemsRotationVal;
        itemsSourceId = itemsSourceIdVal;
        mass = massVal;

        // id and price are not set here and keep 0 until assigned.
        defaultMouth = 1;
    }
}
