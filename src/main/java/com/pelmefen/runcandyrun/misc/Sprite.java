/*
 * Cuts a sprite-sheet bitmap into equal frames once, at construction, and draws one frame at a
 * time onto a Canvas in game units multiplied by GameManager.GAME_SCALE. The frame array built by
 * the constructor is the state every draw method reads, and destroy drops it. The simple draw only
 * scales and places a frame. The full draw also applies a pivot, scale, rotation, flip and the
 * paint from setPaint or setTintColor. drawShape and rect instead fill a path with the frame tiled
 * as a repeating texture.
 */
package com.pelmefen.runcandyrun.misc;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Shader;

import com.pelmefen.runcandyrun.GameManager;

public class Sprite
{
    public int totalFrames;
    private Bitmap[] framesSrc;
    public int width;
    public int height;

    private Paint paint = null;

    /**
     * columns is the number of frames across, rows the number down. Frame index is y*columns+x, so
     * frames run left to right, then top to bottom. Example: a 256x128 sheet with columns 4, rows 2
     * gives 64x64 frames, and frame 5 is at x=1, y=1. offset trims pixels from the right and
     * bottom of each cut frame; a single-frame sheet keeps the bitmap whole and ignores offset.
     */
    public Sprite(Bitmap bmp, int columns, int rows, int... offset)
    {
        totalFrames = columns*rows;
        framesSrc = new Bitmap[totalFrames];

        // Integer division drops any remainder, so a sheet whose size is not a multiple of columns
        // or rows loses its last pixels on the right or bottom.
        width = bmp.getWidth()/columns;
        height = bmp.getHeight()/rows;

        if (columns==1&&rows==1)
        {
            framesSrc[0] = bmp;
        }
        else
        {
            int offsetX = (offset.length>0)?offset[0]:0;
            int offsetY = (offset.length>1)?offset[1]:0;

            for (int x=0;x<columns;x++)
            {
                for (int y=0;y<rows;y++)
                {
                    framesSrc[y*columns+x] = Bitmap.createBitmap(bmp,x*width,y*height,
                                                            width-offsetX,height-offsetY);
                }
            }

            // width and height are trimmed after cutting, so pivot math in draw uses the trimmed
            // frame size.
            width -= offsetX;
            height -= offsetY;
        }
    }

    public void setPaint(Paint value)
    {
        paint = value;
    }

    /**
     * Replaces any paint given to setPaint. With a zero add colour, LightingColorFilter multiplies
     * each channel by the matching channel of color, so white leaves the frame unchanged.
     */
    public void setTintColor(int color)
    {
        paint = new Paint();
        paint.setColorFilter(new LightingColorFilter(color,0));
    }

    /**
     * Passes a null paint, so a tint or paint set on this sprite has no effect here. An
     * out-of-range frame draws nothing.
     */
    public void draw(Canvas canvas, int x, int y, int frame)
    {
        if (frame<0||frame>=totalFrames)
            return;

        Matrix matr = new Matrix();
        matr.postScale(GameManager.GAME_SCALE,GameManager.GAME_SCALE);
        matr.postTranslate(x*GameManager.GAME_SCALE,
                           y*GameManager.GAME_SCALE);
        canvas.drawBitmap(framesSrc[frame],matr,null);
    }

    public void draw(Canvas canvas, int x, int y, int frame,
                     PointF scale, float rotate, PointF flip,
                     PointF pivot, float externalScale)
    {
        if (frame<0||frame>=totalFrames)
            return;

        // An externalScale of exactly 0 means use the global GAME_SCALE.
        float scl = (externalScale==0)?GameManager.GAME_SCALE:externalScale;

        Matrix matr = new Matrix();
        // Post-operations apply in call order. Moving the frame by -pivot times its size first
        // puts the pivot at the origin, so scaling, rotation and flip all happen around it.
        // Example: pivot (0.5, 0.5) on a 64x64 frame shifts it by (-32, -32), so the frame is
        // centred on (x, y).
        matr.postTranslate(-pivot.x*width,-pivot.y*height);
        if (scale!=null)
            matr.postScale(scale.x*scl,scale.y*scl);
        else
            matr.postScale(scl,scl);
        matr.postRotate(rotate);
        // Flip is applied after rotation, so it mirrors or squashes along the screen axes, not the
        // frame's own axes.
        if (flip!=null)
            matr.postScale(flip.x,flip.y);
        matr.postTranslate(x*scl,
                y*scl);
        canvas.drawBitmap(framesSrc[frame],matr,paint);
    }

    /**
     * vertices are offsets from (x, y) in game units. top negates each y offset, so one vertex
     * list can be drawn upward or downward. The local paint hides the field, so any tint is
     * ignored. vertices must hold at least one point.
     */
    public void drawShape(Canvas canvas, int x, int y,
                          boolean top, Point[] vertices,
                          int frame, float externalScale)
    {
        if (frame<0||frame>=totalFrames)
            return;

        float scl = (externalScale==0)?GameManager.GAME_SCALE:externalScale;

        Paint paint = new Paint();

        BitmapShader  btmpShader = new
                BitmapShader (framesSrc[frame],
                Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);

        Matrix matr = new Matrix();
        // The shader matrix translates, then scales, so the tiled texture is anchored at (x, y)
        // and scaled the same as the path.
        matr.postTranslate(x,y);
        matr.postScale(scl,scl);
        btmpShader.setLocalMatrix(matr);
        paint.setShader(btmpShader);

        Path shapePath = new Path();
        shapePath.moveTo((x+vertices[0].x)*scl,
                        (y+(top?-1:1)*vertices[0].y)*scl);
        for (int l=1;l<vertices.length;l++)
        {
            shapePath.lineTo((x+vertices[l].x)*scl,
                            (y+(top?-1:1)*vertices[l].y)*scl);
        }
        // Returns to the first vertex to close the outline before filling.
        shapePath.lineTo((x+vertices[0].x)*scl,
                        (y+(top?-1:1)*vertices[0].y)*scl);

        canvas.drawPath(shapePath,paint);
    }

    /**
     * Fills a width by height rectangle at (x, y) with the frame tiled from pos, always at
     * GAME_SCALE. frame is used without a range check, so it must be a valid index.
     */
    public void rect(Canvas canvas, int x, int y,
                     int width, int height,
                     int frame, Point pos)
    {
        float scl = GameManager.GAME_SCALE;

        Paint paint = new Paint();

        BitmapShader  btmpShader = new
                BitmapShader (framesSrc[frame],
                Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);

        Matrix matr = new Matrix();
        matr.postTranslate(pos.x,pos.y);
        matr.postScale(scl,scl);
        btmpShader.setLocalMatrix(matr);
        paint.setShader(btmpShader);

        Path rectPath = new Path();
        rectPath.moveTo(x*scl,y*scl);
        rectPath.lineTo((x+width)*scl,y*scl);
        rectPath.lineTo((x+width)*scl,(y+height)*scl);
        rectPath.lineTo(x*scl,(y+height)*scl);
        rectPath.lineTo(x*scl,y*scl);


        canvas.drawPath(rectPath,paint);
    }

    /**
     * After this, any draw call would read a null frame array, so call it only when the sprite
     * will not be drawn again.
     */
    public void destroy()
    {
        framesSrc = null;
    }
}
