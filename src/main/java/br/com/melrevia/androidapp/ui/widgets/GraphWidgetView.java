/*
 * Plain view that paints a filled rectangle in one settable color, inset 5 pixels from each edge,
 * and always measures itself at its minimum size.
 */
package br.com.melrevia.androidapp.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class GraphWidgetView extends View {

  final int MIN_WIDTH = 200;
  final int MIN_HEIGHT = 50;
  final int DEFAULT_COLOR = Color.WHITE;
  final int STROKE_WIDTH = 2;

  int _color;

  public GraphWidgetView(Context context)
  {
    super (context);
    init ();
  }

  public GraphWidgetView(Context context, AttributeSet attrs)
  {
    super (context, attrs);
    init ();
  }

  public GraphWidgetView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init ();
  }

  private void init()
  {
    setMinimumWidth (MIN_WIDTH);
    setMinimumHeight (MIN_HEIGHT);
    _color = Color.WHITE;
  }

  //Calcula o tamanho do objeto a partir dos valores mínimos já definidos na própria classe
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The suggested minimums are passed in place of the parent's specs. Their mode bits are zero,
    // so they read as UNSPECIFIED, and the view measures to 200 by 50 (or more if the background
    // asks) whatever the parent allows.
    super.onMeasure(this.getSuggestedMinimumWidth(),this.getSuggestedMinimumHeight());
  }

  //Método de desenho
  @Override
  protected void onDraw(Canvas canvas) {

    Paint paint = new Paint ();
    paint.setColor(_color);
    paint.setStrokeWidth(STROKE_WIDTH);

    // A new paint with the default fill style is made on every draw.
    canvas.drawRect (5, 5, getWidth() - 5, getHeight() - 5, paint);
  }

  /**
   * The color takes effect on the next draw; nothing here requests one.
   */
  public void setColor (int color)
  {
    // Define a variável interna a partir do parâmetro passado
    _color = color;
  }
}
