/*
 * Builds a toast-like overlay window and shows it without going through android.widget.Toast. The
 * window holds an optional title, a text row with an icon, three divider views and a row of up to
 * three buttons. Most setters either store a setting in a field or apply it straight to a view.
 * Show() turns the stored settings into window parameters and a background drawable, attaches
 * listeners that raise B4A events, hands the instance to the shared ToastManager queue and then
 * clears some per-show flags. ToastManager is a Handler singleton that moves each toast through
 * its add, timed-remove and show-next messages. The static event fields are shared by every
 * instance, and setEvents must run before Show.
 */
package anywheresoftware.it.giuseppe.salvi.notification.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.it.giuseppe.salvi.notification.core.utility.graphics.ImageWrapper;
import anywheresoftware.it.giuseppe.salvi.notification.core.utility.graphics.RoundedWrapper;
import anywheresoftware.it.giuseppe.salvi.notification.core.utility.type.DurationWrapper;
import anywheresoftware.it.giuseppe.salvi.notification.core.utility.type.IconPositionWrapper;
import anywheresoftware.it.giuseppe.salvi.notification.core.utility.type.TextSizeWrapper;
import anywheresoftware.it.giuseppe.salvi.notification.core.utility.type.ToastTypefaceWrapper;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Each instance builds one view tree and one WindowManager.LayoutParams in its constructor, and
 * keeps and modifies them for its whole life. Calling Show again on the same instance therefore
 * carries over every setting that resetView does not clear.
 */
public class ToastShowWrapper {

	/**
	 * Static, so every instance raises its events through the last BA passed to setEvents. Show
	 * and all the listeners call it without a null check.
	 */
	public static BA _BA = null;
	public static String _mEventName = null;
	/**
	 * Passed as the argument of the _done event and set back to false after every removal. So only
	 * the first removal after setEvents(…, true) raises _done.
	 */
	public static boolean mDone = false; 

	/**
	 * The ButtonTAG of the button last handled by a button listener. getTag and getId read it to
	 * tell which button was used.
	 */
	public ButtonTAG mType;

	/**
	 * Each typeface is always applied together with its matching style int, so changing either the
	 * typeface or the style keeps the other one.
	 */
	private Typeface mText_TypeFace = ToastTypefaceWrapper.DEFAULT;
	private Typeface mTitle_TypeFace = ToastTypefaceWrapper.DEFAULT;

	private TextView mTextView = null;
	private TextView mTitleView = null;

	private LinearLayout mRootLayout = null;
	private LinearLayout mButtonLayout = null;
	private LinearLayout mTextLayout= null;

	public  Button mButton = null;
	public  Button mButton1 = null;
	public  Button mButton2 = null;		

	/**
	 * mDivider and mDivider2 are uncoloured spacers, mDividerPadding high, placed around
	 * mDivider1. mDivider1 is the coloured line, mDividerHeight high.
	 */
	private View mDivider = null;
	private View mDivider1 = null;
	private View mDivider2 = null;
	/**
	 * mDivider3 and mDivider4 are 1-pixel vertical separators that sit between the buttons in the
	 * button row.
	 */
	private View mDivider3 = null;
	private View mDivider4 = null;

	private Context mContext = null;
	private ImageWrapper mIconView = null;

	private GradientDrawable mGradientDrawable = null;

	/**
	 * Stays null until a background setter or setText runs. Show switches on it, so one of these
	 * must be called before Show.
	 */
	private TypeBackGround mTypeBackGround = null;
	private Orientation mOrientation = Orientation.TOP_BOTTOM;

	private Canvas mCanvas = null;

	private WindowManager mWindowManager = null;

	private WindowManager.LayoutParams mWindowManagerParams = null;

	private Drawable mCustomImage = null;
	private Drawable mImageTextDrawable = null;
	private Drawable mImageButtonDrawable = null;
	private Drawable mImageButtonDrawable1 = null;
	private Drawable mImageButtonDrawable2 = null;
	
	/**
	 * The caller's bitmap for the image background. Show uses the same reference and does not copy
	 * it.
	 */
	private Bitmap mOldBitmap = null;
	private Bitmap mNewBitmap = null;
	/**
	 * Off-screen bitmap that the gradient and plain-colour backgrounds are drawn into before being
	 * wrapped in a rounded drawable.
	 */
	private Bitmap mCanvasBitmap = null;

	private float mGradientRadius = 0;
	private float mGradientCenterX = 0;
	private float mGradientCenterY = 0;
	/**
	 * dpi holds the horizontal dpi, used to scale the corner radius. dp holds the density factor,
	 * used to size the off-screen bitmap.
	 */
	private float dpi = 0;
	private float dp = 0;

	private int sdk = Build.VERSION.SDK_INT; 
	/**
	 * Multiplied by xdpi/160 in getRoundedDrawables, so it works like a dp value. Oval mode sets
	 * it to 0 for good.
	 */
	private int mCornerRadius = 0; 
	private int mGradientType = 0;
	private int mStrokeWidth = 0; 
	/**
	 * Background alpha, kept in 0..255 by setImageAlpha.
	 */
	private int mAlpha = 255;
	private int mText_Style = android.graphics.Typeface.NORMAL; 
	private int mTitle_Style = android.graphics.Typeface.NORMAL; 
	private int mStrokeColor = Color.parseColor("#12D3D3D3"); 
	private int mColorBase = Color.parseColor("#E63F3F3F"); 
	private int mDividerColor = 0;
	private int mTextColor = Color.WHITE;
	private int mTitleColor = Color.WHITE;
	private int mLabelColor = Color.WHITE;
	/**
	 * Root padding applied by getRoundedDrawables only. The WITH_NO_BKG branch uses its own fixed
	 * values instead.
	 */
	private int mPaddingLR = 60;
	private int mPaddingTB = 40;
	private int mDividerPadding = 0;
	private int mTextGravity = Gravity.CENTER;
	private int mTitleGravity = Gravity.CENTER;
	private int mAnimations = android.R.style.Animation_Toast;
	private int mGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
	/**
	 * mDuration is the value the manager reads. mSetDuration keeps the caller's value so Show can
	 * restore it after a button toast forced UNTIL_DISMISSED.
	 */
	private int mDuration = DurationWrapper.SHORT;
	private int mSetDuration = DurationWrapper.SHORT;
	private int mXOffset = 0;
	/**
	 * Window offsets are measured from the edge chosen by mGravity.
	 */
	private int mYOffset = 64;
	private int mDividerHeight = 1;
	private int mShadowColor = 0;

	private int[] mArrayColor = null;

	private boolean mDither = false;
	/**
	 * Set by setButton and cleared by resetView after each Show. It chooses between button mode
	 * and plain mode in Show.
	 */
	private boolean mShownButton = false;
	private boolean mRounded = false;
	/**
	 * The two divider flags are kept mutually exclusive by their setters. They choose where
	 * divider() puts the divider views.
	 */
	private boolean mDividerText = false;
	private boolean mDividerTitle = false;

	/**
	 * Name of a drawable looked up in BA.packageName when Show uses the resources background.
	 */
	private String fromResources = null;

	private String buttonStyle = null;
		
	/**
	 * Chooses which branch of Show's background switch runs.
	 */
	public enum TypeBackGround{
		WITH_BKG_IMAGE,
		WITH_BKG_GRADIENT,
		WITH_BKG_RESOURCES,
		WITH_BKG_COLOR,
		WITH_NO_BKG;
	}

	/**
	 * Builds the whole view tree once. Later methods only hide, show, reorder or restyle these
	 * same views. The root stacks, from top to bottom: the title, the text row (icon, text),
	 * mDivider, mDivider1, mDivider2 and the button row (button, separator, button, separator,
	 * button). The dividers, the title and the icon start out GONE.
	 */
	public ToastShowWrapper(Context context){

		mContext = context;

		mRootLayout = new LinearLayout(mContext);
		mRootLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		mRootLayout.setOrientation(LinearLayout.VERTICAL);
		mRootLayout.setGravity(Gravity.CENTER);
		mRootLayout.setTag(ButtonTAG.ROOT_LAYOUT);

		mTextLayout = new LinearLayout(mContext);
		mTextLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		mTextLayout.setOrientation(LinearLayout.HORIZONTAL);
		mTextLayout.setGravity(Gravity.CENTER);
		mTextLayout.setTag(ButtonTAG.TEXT_LAYOUT);

		mButtonLayout = new LinearLayout(mContext);
		mButtonLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		mButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
		mButtonLayout.setGravity(Gravity.CENTER);
		mButtonLayout.setTag(ButtonTAG.BUTTON_LAYOUT);

		mDivider = new View(mContext);
		// mDividerPadding is 0 at this point, so this spacer starts with no height. divider()
		// reapplies the current values later.
		mDivider.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT
				, mDividerPadding,1));
		mDivider.setTag(ButtonTAG.DIVIDER_0);
		mDivider.setVisibility(View.GONE);

		mDivider1 = new View(mContext);
		mDivider1.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT
				, mDividerHeight,1));
		mDivider1.setTag(ButtonTAG.DIVIDER_1);
		mDivider1.setVisibility(View.GONE);

		mDivider2 = new View(mContext);
		mDivider2.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT
				, mDividerPadding,1));
		mDivider2.setTag(ButtonTAG.DIVIDER_2);
		mDivider2.setVisibility(View.GONE);

		mDivider3 = new View(mContext);
		mDivider3.setLayoutParams(new LinearLayout.LayoutParams(
				1
				, LinearLayout.LayoutParams.MATCH_PARENT,1));
		mDivider3.setTag(ButtonTAG.DIVIDER_3);
		mDivider3.setVisibility(View.GONE);

		mDivider4 = new View(mContext);
		mDivider4.setLayoutParams(new LinearLayout.LayoutParams(
				1
				, LinearLayout.LayoutParams.MATCH_PARENT,1));
		mDivider4.setTag(ButtonTAG.DIVIDER_4);
		mDivider4.setVisibility(View.GONE);

		mTitleView = new TextView(mContext);
		// TextView.setTextSize(float) takes scaled-pixel units, so 12 here means 12sp.
		mTitleView.setTextSize(12.0f);
		mTitleView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT
				, LinearLayout.LayoutParams.WRAP_CONTENT,2.0f));
		mTitleView.setGravity(Gravity.CENTER);
		mTitleView.setTag(ButtonTAG.TITLE_VIEW);
		mTitleView.setVisibility(View.GONE);

		mTextView = new TextView(mContext);
		mTextView.setTextSize(12.0f);
		mTextView.setCompoundDrawablePadding(0);
		// Zero width with weight 2 makes the text take whatever width the icon leaves free in the
		// horizontal row.
		mTextView.setLayoutParams(new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT,2.0f));
		mTextView.setGravity(Gravity.CENTER);
		mTextView.setTag(ButtonTAG.TEXT_VIEW);

		mIconView = new ImageWrapper(mContext); 

		// Raw pixels, not dp. The setIconSize* methods replace these params.
		mIconView.setLayoutParams(new LinearLayout.LayoutParams(48,48));
		mIconView.setImageDrawable(null);
		mIconView.setTag(ButtonTAG.ICON_VIEW);
		mIconView.setVisibility(View.GONE);

		mButton = new Button(mContext);
		mButton.setTextSize(12.0f);
		mButton.setPadding(10, 0, 10, 0);
		mButton.setGravity(Gravity.CENTER);
		mButton.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT
				, LinearLayout.LayoutParams.WRAP_CONTENT));
		mButton.setTag(ButtonTAG.BTN_ID_1);
		// The button listeners report the same ids.
		mButton.setId(ButtonID.BTN_ID_1);

		mButton1 = new Button(mContext);
		mButton1.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT
				, LinearLayout.LayoutParams.WRAP_CONTENT));
		mButton1.setTextSize(12.0f);
		mButton1.setPadding(10, 0, 10, 0);
		mButton1.setGravity(Gravity.CENTER);
		mButton1.setTag(ButtonTAG.BTN_ID_2);
		mButton1.setId(ButtonID.BTN_ID_2);

		mButton2 = new Button(mContext);
		mButton2.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT
				, LinearLayout.LayoutParams.WRAP_CONTENT));
		mButton2.setTextSize(12.0f);
		mButton2.setPadding(10, 0, 10, 0);
		mButton2.setGravity(Gravity.CENTER);
		mButton2.setTag(ButtonTAG.BTN_ID_3);
		mButton2.setId(ButtonID.BTN_ID_3);

		mTextLayout.addView(mIconView);
		mTextLayout.addView(mTextView);

		mButtonLayout.addView(mButton);
		mButtonLayout.addView(mDivider3);
		mButtonLayout.addView(mButton1);
		mButtonLayout.addView(mDivider4);
		mButtonLayout.addView(mButton2);

		mRootLayout.addView(mTitleView);
		mRootLayout.addView(mTextLayout);
		mRootLayout.addView(mDivider);
		mRootLayout.addView(mDivider1);
		mRootLayout.addView(mDivider2);
		mRootLayout.addView(mButtonLayout);

		// The window service is fetched from the constructor's context. The params are filled in
		// by Show each time it runs.
		mWindowManager  = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
		mWindowManagerParams = new WindowManager.LayoutParams();
		
	}

	/**
	 * Only stores the bitmap. It is wrapped in a rounded drawable at Show time. With a null
	 * bitmap, Show leaves both the background and the padding unchanged.
	 */
	public void setBackGroundImage(Bitmap bitmap) {

		mTypeBackGround = TypeBackGround.WITH_BKG_IMAGE;

		mOldBitmap = bitmap;	
	}

	/**
	 * A null drawable is ignored. setBackground only exists from API 16, so older devices use the
	 * deprecated setBackgroundDrawable.
	 */
	@SuppressWarnings("deprecation")
	private void setBackground(Drawable background){

		if (background == null) {
			return;
		}
		if (sdk < Build.VERSION_CODES.JELLY_BEAN){
			mRootLayout.setBackgroundDrawable(background);
		}else{
			mRootLayout.setBackground(background);
		}
	}

	public void setBackGroundResources(String resourcesName) {

		mTypeBackGround = TypeBackGround.WITH_BKG_RESOURCES;

		fromResources = resourcesName;	
	}

	/**
	 * Resolves the drawable by name in the app package and applies it to all three buttons. An
	 * empty or null name leaves them unchanged. A later setButtonColor replaces the result.
	 */
	public void setButtonStyle(String style){

		buttonStyle = style;

		if(buttonStyle != null && buttonStyle.length() > 0){

			mButton.setBackgroundResource(mContext.getResources().getIdentifier(buttonStyle, "drawable", BA.packageName));
			mButton1.setBackgroundResource(mContext.getResources().getIdentifier(buttonStyle, "drawable", BA.packageName));
			mButton2.setBackgroundResource(mContext.getResources().getIdentifier(buttonStyle, "drawable", BA.packageName));
		}
	}

	/**
	 * Stores the caller's array itself, so changes the caller makes before Show appear in the
	 * gradient.
	 */
	public void setBackGroundGradientArray(int[] mArrayColors) {

		mTypeBackGround = TypeBackGround.WITH_BKG_GRADIENT;

		mArrayColor = mArrayColors;	
	}

	/**
	 * Builds a two-stop array, start colour then end colour, for GradientDrawable.
	 */
	public void setBackGroundGradient(int mColorStart,int mColorEnd) {

		mTypeBackGround = TypeBackGround.WITH_BKG_GRADIENT;

		mArrayColor = new int[2];

		mArrayColor[0] = mColorStart;

		mArrayColor[1] = mColorEnd;
	}

	/**
	 * Accepts an Integer ARGB value or a colour string for Color.parseColor, which throws on
	 * strings it cannot parse. Any other type only switches the background type and keeps the
	 * previous colour.
	 */
	public void setBackGroundColor(Object color) {

		mTypeBackGround = TypeBackGround.WITH_BKG_COLOR;

		if(color instanceof Integer){
			mColorBase = (Integer) color;
		}
		if (color instanceof String) {
			mColorBase = Color.parseColor((String) color);
		}	
	}

	/**
	 * Clamps to 0..255. For example, -5 becomes 0 and 300 becomes 255.
	 */
	public void setImageAlpha(int alpha) {

		if (alpha <= 0){
			alpha = 0;
		}
		mAlpha = alpha > 255 ? 255: alpha;
		
	}

	/**
	 * Oval mode zeroes mCornerRadius inside getRoundedDrawables, so the corner radius is lost for
	 * any later Show of this instance.
	 */
	public void setOval(boolean oval) {

		mRounded = oval;	
	}

	public void setDither(boolean dither) {

		mDither = dither;	
	}

	/**
	 * Passed to GradientDrawable.setGradientType. Radius and centre only matter for the gradient
	 * background.
	 */
	public void setGradientType(int type) {

		mGradientType = type;	
	}

	public void setOrientation(Orientation orientation) {

		mOrientation = orientation;	
	}

	public void setGradientRadius(float gradientRadius) {
		mGradientRadius = gradientRadius;
	}
	
	public void setGradientCenter(float centerX, float centerY) {
		mGradientCenterX = centerX;
		mGradientCenterY = centerY;
	}
	
	/**
	 * The width goes to RoundedWrapper unscaled. The colour follows the same Integer or String
	 * rule as setBackGroundColor.
	 */
	public void setStroke(int width, Object color) {

		if(color instanceof Integer){
			mStrokeColor = (Integer) color;
		}
		if (color instanceof String) {
			mStrokeColor = Color.parseColor((String) color);
		}
		mStrokeWidth = width;
	}

	public void setCornerRadius(int corner) {

		mCornerRadius = corner;	
	}

	/**
	 * Unlike the other colour setters, an empty string is ignored here instead of being parsed.
	 */
	public  void setDividerColor(Object color) {

		if(color instanceof Integer){
			mDividerColor = (Integer) color;
		}
		if (color instanceof String) {

			String _color = (String) color;

			if (_color.length() > 0) {
				mDividerColor = Color.parseColor(_color);
			}
		}	
	}

	/**
	 * Only takes effect when divider() runs, so call it before setShowDividerTitle or
	 * setShowDividerText.
	 */
	public  void setDividerHeight(int dividerHeight){

		mDividerHeight = dividerHeight;	
	}

	/**
	 * Sets the height of the two spacers around the line. Like the height, it is applied by the
	 * next divider() call.
	 */
	public  void setDividerPadding(int dividerPadding){

		mDividerPadding = dividerPadding;	
	}

	/**
	 * Clears the text flag and rebuilds the tree. With true, the three divider views go between
	 * the title and the text row.
	 */
	public  void setShowDividerTitle(boolean mValue) {

		mDividerTitle = mValue;

		mDividerText = false;

		divider();
	}

	/**
	 * With true, the dividers go between the text row and the buttons. With false, they are hidden
	 * and the tree is not rebuilt.
	 */
	public  void setShowDividerText(boolean mValue) {

		mDividerText = mValue;

		mDividerTitle = false;

		divider();
	}

	/**
	 * setBackgroundColor replaces any drawable set by setButtonStyle. Whichever of the two runs
	 * last wins.
	 */
	public  void setButtonColor(int mColor) {

		mButton.setBackgroundColor(mColor);
		mButton1.setBackgroundColor(mColor);
		mButton2.setBackgroundColor(mColor);	

	}

	/**
	 * mShadowColor is shared with setTitleShadow. If the colour is neither Integer nor String, the
	 * last shadow colour set by either method is reused.
	 */
	@SuppressLint("NewApi")
	public  void setTextShadow(float radius
			, float dx
			, float dy
			, Object color) {

		if(color instanceof Integer){
			mShadowColor = (Integer) color;
		}
		if (color instanceof String) {
			mShadowColor = Color.parseColor((String) color);
		}	

		mTextView.setShadowLayer(radius, dx, dy, mShadowColor);
	}

	/**
	 * Same colour rule as setTextShadow, applied to the title view.
	 */
	@SuppressLint("NewApi")
	public  void setTitleShadow(float radius
			, float dx
			, float dy
			, Object color) {

		if(color instanceof Integer){
			mShadowColor = (Integer) color;
		}
		if (color instanceof String) {
			mShadowColor = Color.parseColor((String) color);
		}	

		mTitleView.setShadowLayer(radius, dx, dy, mShadowColor);
	}

	/**
	 * The emptiness of each label picks one of seven layouts. For example, ("OK", "", "Cancel")
	 * selects INFLATE_BUTTON_OK_CANCELL, which shows mButton, mDivider4 and mButton2. If all three
	 * labels are empty, no branch matches, so only button mode is switched on.
	 */
	public  void setButton(CharSequence OK, CharSequence NO, CharSequence CANCELL){

		mShownButton = true;

		if (OK.length() > 0 
				&& NO.length()==0 
				&& CANCELL.length()==0) {

			setButtonText(OK, "", "");

			inflateView(InflateToast.INFLATE_BUTTON_OK);

		}else if (OK.length() == 0 
				&& NO.length() > 0 
				&& CANCELL.length()==0) {

			setButtonText("", NO, "");

			inflateView(InflateToast.INFLATE_BUTTON_NO);

		}else if (OK.length() == 0
				&& NO.length() == 0 
				&& CANCELL.length() > 0) {

			setButtonText("", "", CANCELL);

			inflateView(InflateToast.INFLATE_BUTTON_CANCELL);

		}else if (OK.length() > 0
				&& NO.length() > 0 
				&& CANCELL.length()==0) {

			setButtonText(OK, NO, "");

			inflateView(InflateToast.INFLATE_BUTTON_OK_NO);

		}else if (OK.length() > 0
				&& NO.length() == 0 
				&& CANCELL.length() > 0) {

			setButtonText(OK, "", CANCELL);

			inflateView(InflateToast.INFLATE_BUTTON_OK_CANCELL);

		}else if (OK.length() == 0
				&& NO.length() > 0 
				&& CANCELL.length() > 0) {

			setButtonText("", NO, CANCELL);

			inflateView(InflateToast.INFLATE_BUTTON_NO_CANCELL);

		}else if (OK.length() > 0
				&& NO.length() > 0 
				&& CANCELL.length() > 0) {

			setButtonText(OK, NO, CANCELL);

			inflateView(InflateToast.INFLATE_BUTTON_OK_NO_CANCELL);
		}
	}

	/**
	 * An empty label leaves that button's previous text in place. resizeButton still counts that
	 * text even when the button is hidden.
	 */
	private void setButtonText(CharSequence ok, CharSequence no, CharSequence cancell){

		if (ok.length() > 0) {
			mButton.setText(ok);
		}
		if (no.length() > 0) {
			mButton1.setText(no);
		}
		if (cancell.length() > 0) {
			mButton2.setText(cancell);
		}	
	}

	/**
	 * Only changes visibility. INFLATE_NO_BUTTON also hides the three horizontal dividers, so a
	 * plain toast never shows them, whatever setShowDivider* chose.
	 */
	private void inflateView(InflateToast inflate){

		switch (inflate) {
		case INFLATE_BUTTON_OK:

			mButton.setVisibility(View.VISIBLE);
			mDivider3.setVisibility(View.GONE);
			mButton1.setVisibility(View.GONE);
			mDivider4.setVisibility(View.GONE);
			mButton2.setVisibility(View.GONE);
			mButtonLayout.setVisibility(View.VISIBLE);
			break;

		case INFLATE_BUTTON_NO:

			mButton.setVisibility(View.GONE);
			mDivider3.setVisibility(View.GONE);
			mButton1.setVisibility(View.VISIBLE);
			mDivider4.setVisibility(View.GONE);
			mButton2.setVisibility(View.GONE);
			mButtonLayout.setVisibility(View.VISIBLE);
			break;

		case INFLATE_BUTTON_CANCELL:

			mButton.setVisibility(View.GONE);
			mDivider3.setVisibility(View.GONE);
			mButton1.setVisibility(View.GONE);
			mDivider4.setVisibility(View.GONE);
			mButton2.setVisibility(View.VISIBLE);
			mButtonLayout.setVisibility(View.VISIBLE);
			break;

		// The separator between two visible buttons is the one next to the first button in the
		// row.
		case INFLATE_BUTTON_OK_NO:

			mButton.setVisibility(View.VISIBLE);
			mDivider3.setVisibility(View.VISIBLE);
			mButton1.setVisibility(View.VISIBLE);
			mDivider4.setVisibility(View.GONE);
			mButton2.setVisibility(View.GONE);
			mButtonLayout.setVisibility(View.VISIBLE);
			break;

		case INFLATE_BUTTON_OK_CANCELL:

			mButton.setVisibility(View.VISIBLE);
			mDivider3.setVisibility(View.GONE);
			mButton1.setVisibility(View.GONE);
			mDivider4.setVisibility(View.VISIBLE);
			mButton2.setVisibility(View.VISIBLE);
			mButtonLayout.setVisibility(View.VISIBLE);
			break;

		case INFLATE_BUTTON_NO_CANCELL:

			mButton.setVisibility(View.GONE);
			mDivider3.setVisibility(View.GONE);
			mButton2.setVisibility(View.VISIBLE);
			mDivider4.setVisibility(View.VISIBLE);
			mButton1.setVisibility(View.VISIBLE);
			mButtonLayout.setVisibility(View.VISIBLE);
			break;

		case INFLATE_BUTTON_OK_NO_CANCELL:

			mButton.setVisibility(View.VISIBLE);
			mDivider3.setVisibility(View.VISIBLE);
			mButton1.setVisibility(View.VISIBLE);
			mDivider4.setVisibility(View.VISIBLE);
			mButton2.setVisibility(View.VISIBLE);
			mButtonLayout.setVisibility(View.VISIBLE);
			break;

		case INFLATE_NO_BUTTON:

			mDivider.setVisibility(View.GONE);
			mDivider1.setVisibility(View.GONE);
			mDivider2.setVisibility(View.GONE);
			mDivider3.setVisibility(View.GONE);
			mDivider4.setVisibility(View.GONE);
			mButton.setVisibility(View.GONE);
			mButton1.setVisibility(View.GONE);
			mButton2.setVisibility(View.GONE);
			mButtonLayout.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * removeAllViews detaches every child so each one can be re-added in the new order, because a
	 * view can only have one parent. Text mode puts the dividers below the text row, and title
	 * mode puts them above it. When both flags are false, nothing is rebuilt.
	 */
	private void divider(){

		if(mDividerText){

			mRootLayout.removeAllViews();
			mTextLayout.removeAllViews();
			mButtonLayout.removeAllViews();

			// The icon is always re-added before the text here. Call setImageBitmap after
			// setShowDivider* to keep a RIGHT or BOTTOM icon placement.
			mTextLayout.addView(mIconView);
			mTextLayout.addView(mTextView);

			mButtonLayout.addView(mButton);
			mButtonLayout.addView(mDivider3);
			mButtonLayout.addView(mButton1);
			mButtonLayout.addView(mDivider4);
			mButtonLayout.addView(mButton2);

			mRootLayout.addView(mTitleView);
			mRootLayout.addView(mTextLayout);
			mRootLayout.addView(mDivider);
			mRootLayout.addView(mDivider1);
			mRootLayout.addView(mDivider2);
			mRootLayout.addView(mButtonLayout);
		}
		if(mDividerTitle){

			mRootLayout.removeAllViews();
			mTextLayout.removeAllViews();
			mButtonLayout.removeAllViews();

			mTextLayout.addView(mIconView);
			mTextLayout.addView(mTextView);

			mButtonLayout.addView(mButton);
			mButtonLayout.addView(mDivider3);
			mButtonLayout.addView(mButton1);
			mButtonLayout.addView(mDivider4);
			mButtonLayout.addView(mButton2);

			mRootLayout.addView(mTitleView);
			mRootLayout.addView(mDivider);
			mRootLayout.addView(mDivider1);
			mRootLayout.addView(mDivider2);
			mRootLayout.addView(mTextLayout);
			mRootLayout.addView(mButtonLayout);
		}

		// Reapplies the current padding and height fields, so later changes to them take effect on
		// the next call.
		mDivider.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT
				, mDividerPadding,1));

		mDivider1.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT
				, mDividerHeight,1));

		mDivider1.setBackgroundColor(mDividerColor);

		mDivider2.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT
				, mDividerPadding,1));

		// A setShowDivider*(false) call hides the three divider views.
		int visibility = mDividerText || mDividerTitle ? View.VISIBLE : View.GONE;
		mDivider.setVisibility(visibility);
		mDivider1.setVisibility(visibility);
		mDivider2.setVisibility(visibility);
	}
	
	/**
	 * Clamps to the range from TextSizeWrapper.SMALL to TextSizeWrapper.LARGE before applying the
	 * size to all three buttons.
	 */
	public  void setButtonTextSize(int size) {

		if (size <= TextSizeWrapper.SMALL) {
			size = TextSizeWrapper.SMALL;
		}

		if (size >= TextSizeWrapper.LARGE) {
			size = TextSizeWrapper.LARGE;
		}

		mButton.setTextSize(size);
		mButton1.setTextSize(size);
		mButton2.setTextSize(size);
	}

	/**
	 * Picks the button whose label is strictly longest and gives all three buttons that button's
	 * LayoutParams object. For example, labels "OK", "No" and "Cancel" give lengths 2, 2 and 6, so
	 * mButton2's params are used. The width read back from those params is stored again unchanged.
	 */
	private void resizeButton(){

		int mWidth = 0;

		LinearLayout.LayoutParams lp = null;

		int S1 = mButton.getText().length();
		int S2 = mButton1.getText().length();
		int S3 = mButton2.getText().length();

		if(S1 > S2 && S1 > S3){

			lp = (LinearLayout.LayoutParams) mButton.getLayoutParams();

			mWidth = lp.width;
		}
		if(S2 > S1 && S2 > S3){

			lp = (LinearLayout.LayoutParams) mButton1.getLayoutParams();

			mWidth = lp.width;
		}
		if(S3 > S1 && S3 > S2){

			lp = (LinearLayout.LayoutParams) mButton2.getLayoutParams();

			mWidth = lp.width;
		}

		// no single longest label
		if (lp == null) {
			return;
		}

		lp.width = mWidth;

		mButton.setLayoutParams(lp);
		mButton1.setLayoutParams(lp);
		mButton2.setLayoutParams(lp);

		mButton.requestLayout();
		mButton1.requestLayout();
		mButton2.requestLayout();	
	}

	/**
	 * Used only by getRoundedDrawables. The resources background with dividers zeroes both values,
	 * and the zeroes stay for later Shows of this instance.
	 */
	public  void setPaddingLeftRight(int mPadding){
		mPaddingLR = mPadding;
	}
	public  void setPaddingTopBottom(int mPadding){
		mPaddingTB = mPadding;
	}

	/**
	 * Applied at once, to the top and bottom of the text row only.
	 */
	public  void setTextPadding(int textPadding){
		mTextLayout.setPadding(0,textPadding,0,textPadding);		
	}

	public  void setButtonTextColor(Object color) {

		if(color instanceof Integer){
			mLabelColor = (Integer) color;
		}
		if (color instanceof String) {
			mLabelColor = Color.parseColor((String) color);
		}	
		mButton.setTextColor(mLabelColor);
		mButton1.setTextColor(mLabelColor);
		mButton2.setTextColor(mLabelColor);	
	}

	/**
	 * Also makes the title visible. Only the constructor hides the title, so it stays visible for
	 * later Shows.
	 */
	public  void setTitle(CharSequence title){	

		mTitleView.setText(title);

		mTitleView.setVisibility(View.VISIBLE);	
	}

	/**
	 * Sets the background type to WITH_NO_BKG. Calling it after a background setter discards that
	 * setter's choice, so call background setters after setText.
	 */
	public  void setText(CharSequence text){	

		mTypeBackGround = TypeBackGround.WITH_NO_BKG;

		mTextView.setText(text);
	}

	/**
	 * Removes both views and re-adds them in the order the gravity asks for. LEFT and TOP put the
	 * icon first; RIGHT and BOTTOM put it last. TOP and BOTTOM also make the row vertical.
	 */
	public  void setImageBitmap(Bitmap bitmap,int gravity){

		mCustomImage = new BitmapDrawable(bitmap);

		mTextLayout.removeView(mTextView);
		mTextLayout.removeView(mIconView);

		if(gravity == IconPositionWrapper.LEFT){
			mTextLayout.setOrientation(LinearLayout.HORIZONTAL);
			mTextLayout.addView(mIconView);
			mTextLayout.addView(mTextView);
		}else if(gravity == IconPositionWrapper.TOP){
			mTextLayout.setOrientation(LinearLayout.VERTICAL);
			mTextLayout.addView(mIconView);
			mTextLayout.addView(mTextView);
		}else if(gravity == IconPositionWrapper.RIGHT){
			mTextLayout.setOrientation(LinearLayout.HORIZONTAL);
			mTextLayout.addView(mTextView);
			mTextLayout.addView(mIconView);
		}else if(gravity == IconPositionWrapper.BOTTOM){
			mTextLayout.setOrientation(LinearLayout.VERTICAL);
			mTextLayout.addView(mTextView);
			mTextLayout.addView(mIconView);
		}

		mIconView.setImageDrawable(mCustomImage);
		// Spacing, in pixels, between the text and a compound drawable set by setTextIcon.
		mTextView.setCompoundDrawablePadding(4);
		mIconView.setVisibility(View.VISIBLE);
	}

	/**
	 * Scales to exactly 48×48 pixels without keeping the aspect ratio. For example, a 96×24 bitmap
	 * is scaled by 0.5 horizontally and 2.0 vertically.
	 */
	private  Bitmap getResizedBitmap(Bitmap bm) {

		int width = bm.getWidth();
		int height = bm.getHeight();
		float scaleW = 48.0F/width;
		float scaleH = 48.0F/height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleW, scaleH);
		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);

		return resizedBitmap;
	}	

	/**
	 * Image positions: -1 left, -2 right, -3 top, -4 bottom.
	 * @param B1 Bitmap
	 * @param B2 Bitmap
	 * @param B3 Bitmap
	 * @param I B1 image position
	 * @param I1 B2 image position
	 * @param I2 B3 image position
	 */
	public  void setImageButton(Bitmap B1,Bitmap B2,Bitmap B3,int I,int I1,int I2){

		if(B1 != null){

			Bitmap resizeImage = getResizedBitmap(B1);

			mImageButtonDrawable = new BitmapDrawable(resizeImage);

			if(I == IconPositionWrapper.LEFT){
				mButton.setCompoundDrawablesWithIntrinsicBounds(mImageButtonDrawable, null, null, null);
			}else if(I == IconPositionWrapper.TOP){
				mButton.setCompoundDrawablesWithIntrinsicBounds(null, mImageButtonDrawable, null, null);
			}else if(I == IconPositionWrapper.RIGHT){
				mButton.setCompoundDrawablesWithIntrinsicBounds(null, null,mImageButtonDrawable , null);
			}else if(I == IconPositionWrapper.BOTTOM){
				mButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mImageButtonDrawable);
			}	
		}
		if(B2 != null){

			Bitmap resizeImage = getResizedBitmap(B2);

			mImageButtonDrawable1 = new BitmapDrawable(resizeImage);

			if(I1 == IconPositionWrapper.LEFT){
				mButton1.setCompoundDrawablesWithIntrinsicBounds(mImageButtonDrawable1, null, null, null);
			}else if(I1 == IconPositionWrapper.TOP){
				mButton1.setCompoundDrawablesWithIntrinsicBounds(null, mImageButtonDrawable1, null, null);
			}else if(I1 == IconPositionWrapper.RIGHT){
				mButton1.setCompoundDrawablesWithIntrinsicBounds(null, null,mImageButtonDrawable1 , null);
			}else if(I1 == IconPositionWrapper.BOTTOM){
				mButton1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mImageButtonDrawable1);
			}
		}
		if(B3 != null){

			Bitmap resizeImage = getResizedBitmap(B3);

			mImageButtonDrawable2 = new BitmapDrawable(resizeImage);

			if(I2 == IconPositionWrapper.LEFT){
				mButton2.setCompoundDrawablesWithIntrinsicBounds(mImageButtonDrawable2, null, null, null);
			}else if(I2 == IconPositionWrapper.TOP){
				mButton2.setCompoundDrawablesWithIntrinsicBounds(null, mImageButtonDrawable2, null, null);
			}else if(I2 == IconPositionWrapper.RIGHT){
				mButton2.setCompoundDrawablesWithIntrinsicBounds(null, null,mImageButtonDrawable2 , null);
			}else if(I2 == IconPositionWrapper.BOTTOM){
				mButton2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mImageButtonDrawable2);
			}
		}

	}

	/**
	 * Unlike the button images, the bitmap is used at its own size through its intrinsic bounds.
	 * An unmatched gravity leaves the text view's drawables unchanged.
	 */
	public  void setTextIcon(Bitmap B,int gravity){

		mImageTextDrawable = new BitmapDrawable(B);

		if(gravity == IconPositionWrapper.BOTTOM){
			mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mImageTextDrawable);
		}else if(gravity == IconPositionWrapper.LEFT){
			mTextView.setCompoundDrawablesWithIntrinsicBounds(mImageTextDrawable, null, null, null);
		}else if(gravity == IconPositionWrapper.RIGHT){
			mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, mImageTextDrawable, null);
		}else if(gravity == IconPositionWrapper.TOP){
			mTextView.setCompoundDrawablesWithIntrinsicBounds(null, mImageTextDrawable, null, null);
		}

	}

	/**
	 * Only left, centre or right combined with vertical centring is accepted. Any other value
	 * falls back to CENTER; for example, Gravity.TOP becomes CENTER.
	 */
	public  void setTextGravity(int txtGravity){

		if(txtGravity == (Gravity.LEFT | Gravity.CENTER_VERTICAL)
				|| txtGravity == Gravity.CENTER
				|| txtGravity == (Gravity.RIGHT | Gravity.CENTER_VERTICAL)){

			mTextGravity = txtGravity;

		}else {
			mTextGravity = Gravity.CENTER;
		}

		mTextView.setGravity(mTextGravity);
	}

	public  void setTitleGravity(int txtGravity){

		if(txtGravity == (Gravity.LEFT | Gravity.CENTER_VERTICAL)
				|| txtGravity == Gravity.CENTER
				|| txtGravity == (Gravity.RIGHT | Gravity.CENTER_VERTICAL)){

			mTitleGravity = txtGravity;

		}else {
			mTitleGravity = Gravity.CENTER;
		}

		mTitleView.setGravity(mTitleGravity);
	}

	/**
	 * Values above LONG are capped to LONG. The result is also saved in mSetDuration so Show can
	 * restore it in plain mode.
	 */
	public  void setDuration(int duration){

		if(duration > DurationWrapper.LONG){
			mDuration = DurationWrapper.LONG;
		}else{
			mDuration = duration;
		}
		mSetDuration = mDuration;
	}

	/**
	 * All the icon sizes are raw pixels, and every call replaces the icon's layout params.
	 */
	public void setIconSize32x32(){
		mIconView.setLayoutParams(new LinearLayout.LayoutParams(32,32));
	}
	public void setIconSize48x48(){
		mIconView.setLayoutParams(new LinearLayout.LayoutParams(48,48));
	}
	public void setIconSize64x64(){
		mIconView.setLayoutParams(new LinearLayout.LayoutParams(64,64));
	}
	public void setIconSize128x128(){
		mIconView.setLayoutParams(new LinearLayout.LayoutParams(128,128));
	}
	public void setIconSize256x256(){
		mIconView.setLayoutParams(new LinearLayout.LayoutParams(256,256));
	}
	public void setIconSize(int width,int height){
		mIconView.setLayoutParams(new LinearLayout.LayoutParams(width,height));
	}

	public  void setTextColor(Object color) {

		if(color instanceof Integer){
			mTextColor = (Integer) color;
		}
		if (color instanceof String) {
			mTextColor = Color.parseColor((String) color);
		}
		mTextView.setTextColor(mTextColor);	
	}

	public  void setTitleColor(Object color) {

		if(color instanceof Integer){
			mTitleColor = (Integer) color;
		}
		if (color instanceof String) {
			mTitleColor = Color.parseColor((String) color);
		}
		mTitleView.setTextColor(mTitleColor);	
	}

	public  void setTitleSize(int size){

		if (size <= TextSizeWrapper.SMALL) {
			size = TextSizeWrapper.SMALL;
		}

		if (size >= TextSizeWrapper.LARGE) {
			size = TextSizeWrapper.LARGE;
		}

		mTitleView.setTextSize(size);	
	}

	public  void setTextSize(int size){

		if (size <= TextSizeWrapper.SMALL) {
			size = TextSizeWrapper.SMALL;
		}

		if (size >= TextSizeWrapper.LARGE) {
			size = TextSizeWrapper.LARGE;
		}

		mTextView.setTextSize(size);	
	}

	public  void setAnimation(int anim){

		mAnimations = anim;	
	}

	/**
	 * Keeps the current typeface and changes only the style, for example Typeface.BOLD.
	 */
	public  void setTextStyle(int style){

		mText_Style = style;

		mTextView.setTypeface(getTextTypeface(), mText_Style );	
	}

	public  void setTitleStyle(int style){

		mTitle_Style = style;

		mTitleView.setTypeface(getTitleTypeface(), mTitle_Style );	
	}

	/**
	 * Keeps the current text style. The title is not affected.
	 */
	public  void setTextTypeFace(Typeface t){	

		mText_TypeFace = t;

		mTextView.setTypeface(mText_TypeFace, getTextStyle());	
	}

	public  void setTitleTypeFace(Typeface t){	

		mTitle_TypeFace = t;

		mTitleView.setTypeface(mTitle_TypeFace, getTitleStyle());	
	}

	/**
	 * Loads one typeface and gives it to both the text and the title, each keeping its own style.
	 */
	public  void setFontFromAssets(String file){	

		mText_TypeFace  = ToastTypefaceWrapper.FontFromAssets(file);

		mTitle_TypeFace = mText_TypeFace;

		mTextView.setTypeface(mText_TypeFace, getTextStyle());	

		mTitleView.setTypeface(mText_TypeFace, getTitleStyle());	
	}

	public  void setFontFromFile(String file){	

		mText_TypeFace  = ToastTypefaceWrapper.FontFromFile(file);

		mTitle_TypeFace = mText_TypeFace;

		mTextView.setTypeface(mText_TypeFace, getTextStyle());	

		mTitleView.setTypeface(mText_TypeFace, getTitleStyle());	
	}

	private  int getTextStyle(){
		return mText_Style;
	}
	private  int getTitleStyle(){
		return mTitle_Style;
	}
	private  Typeface getTextTypeface(){
		return mText_TypeFace;
	}
	private  Typeface getTitleTypeface(){
		return mTitle_TypeFace;
	}
	/**
	 * Goes through the manager: pending messages for this toast are cancelled, it leaves the queue
	 * and the window, _done may fire, and the next toast is scheduled.
	 */
	public  void Dismiss(){	    
		ToastManager.getInstance().remove(this);
	}
	/**
	 * Removes whichever toast is at the head of the shared queue, not necessarily this instance.
	 */
	public  static void DismissCurrent(){	    
		ToastManager.getInstance().removeCurrent();
	}
	/**
	 * Cancels all pending manager messages and empties the queue without raising _done.
	 */
	public  static void DismissAll(){	    
		ToastManager.getInstance().removeAll();
	}	
	/**
	 * Gravity and offsets are copied into the window params during Show, so changes made after
	 * Show apply only to the next Show.
	 */
	public  void setGravity(int gravity){
		mGravity = gravity;
	}
	public  void setXOffset(int xOffset){
		mXOffset = xOffset;
	}
	public  void setYOffset(int yOffset){
		mYOffset = yOffset;
	}
	/**
	 * Static, so it changes the event target and name for every instance at once.
	 */
	public  static void setEvents(BA ba, String eventname ,boolean done){

		_BA = ba;
		_mEventName = eventname;
		mDone = done;		
	}

	/**
	 * Selects which buttons and separators inflateView shows.
	 */
	public enum InflateToast {
		INFLATE_BUTTON_OK,
		INFLATE_BUTTON_NO,
		INFLATE_BUTTON_CANCELL,
		INFLATE_BUTTON_OK_NO,
		INFLATE_BUTTON_OK_CANCELL,
		INFLATE_BUTTON_NO_CANCELL,
		INFLATE_BUTTON_OK_NO_CANCELL,
		INFLATE_NO_BUTTON
	}

	/**
	 * Each view carries one of these as its tag. The listeners raise events with the tag as the
	 * sender.
	 */
	public  enum  ButtonTAG{
		BTN_ID_1,
		BTN_ID_2,
		BTN_ID_3,
		ROOT_LAYOUT,
		TEXT_LAYOUT,
		BUTTON_LAYOUT,
		TITLE_VIEW,
		TEXT_VIEW,
		ICON_VIEW,
		DIVIDER_0,
		DIVIDER_1,
		DIVIDER_2,
		DIVIDER_3,
		DIVIDER_4;
	}

	/**
	 * Also set as the buttons' view ids and passed as the first argument of the button events.
	 */
	public  class ButtonID{
		public static final int BTN_ID_1 = -1;
		public static final int BTN_ID_2 = -2;
		public static final int BTN_ID_3 = -3;
	}

	/**
	 * Goes through getTag, which returns the tag of the button recorded in mType, then maps that
	 * ButtonTAG to a ButtonID. For example, after a click on mButton1, mType is BTN_ID_2, getTag
	 * returns BTN_ID_2 and this method returns -2.
	 */
	public  Object getId(){

		Object Obj = this.getTag();

		if(Obj == null || !(Obj instanceof ButtonTAG)){
			return null;
		}

		mType = (ButtonTAG) Obj;

		switch (mType) {
		case BTN_ID_1:
			return ButtonID.BTN_ID_1;
		case BTN_ID_2:
			return ButtonID.BTN_ID_2;
		case BTN_ID_3:
			return ButtonID.BTN_ID_3;
		default:
			return null;	
		}
	}

	/**
	 * Returns the last handled button's own tag, which is the same ButtonTAG stored in mType.
	 */
	public  Object getTag(){

		// No button was clicked yet.
		if (mType == null) {
			return null;
		}

		switch (mType) {
		case BTN_ID_1:
			return this.getButton().getTag();
		case BTN_ID_2:
			return this.getButton1().getTag();
		case BTN_ID_3:
			return this.getButton2().getTag();
		default:
			return null;	
		}
	}

	/**
	 * Combines the configuration's orientation with the display rotation to tell normal from
	 * reversed. For example, a portrait configuration with ROTATION_180 gives REVERSE_PORTRAIT,
	 * and a landscape one with ROTATION_270 gives REVERSE_LANDSCAPE. Any other configuration gives
	 * UNSPECIFIED.
	 */
	@SuppressWarnings("deprecation")
	private int getScreenOrientation() {

		int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

		Display d = this.getWindowManager().getDefaultDisplay();

		int rotation = d.getRotation();

		int currentorientation = mContext.getResources().getConfiguration().orientation;

		if (currentorientation == Configuration.ORIENTATION_PORTRAIT) {

			if (rotation == Surface.ROTATION_0 
					|| rotation == Surface.ROTATION_270) {

				orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

			} else {

				orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
			}

		} else if (currentorientation == Configuration.ORIENTATION_LANDSCAPE) {

			if (rotation == Surface.ROTATION_0 
					|| rotation == Surface.ROTATION_90) {

				orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

			} else {

				orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
			}
		}

		return orientation;
	}
	/**
	 * Runs in a fixed order: window parameters, then button or plain mode, then background, then
	 * placement, then listeners. Only after that is the toast queued, and the per-show flags are
	 * cleared last. Queuing must stay after the configuration because the manager may add the view
	 * to the window immediately.
	 */
	@SuppressLint("NewApi")
	public  void Show(){

		mWindowManagerParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The flags are assigned rather than ORed, which clears the flags from an earlier Show
		// before a mode flag is added below.
		mWindowManagerParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		mWindowManagerParams.type = WindowManager.LayoutParams.TYPE_TOAST;
		mWindowManagerParams.format = PixelFormat.TRANSLUCENT;

		// Button mode forces UNTIL_DISMISSED, so the manager never schedules an automatic removal
		// and the toast stays until it is dismissed.
		if (mShownButton) {

			if (mDuration != DurationWrapper.UNTIL_DISMISSED){
				mDuration = DurationWrapper.UNTIL_DISMISSED;
			}

			int width = 0;

			Point point = new Point();

			// Display.getSize exists from API 13. Older devices take the width from the deprecated
			// getWidth.
			if(sdk >= Build.VERSION_CODES.HONEYCOMB_MR2){

				this.getWindowManager().getDefaultDisplay().getSize(point);

				// Portrait, reverse too, uses the full display width. Landscape, reverse too, uses
				// three quarters of it: 1920 px gives 960 + 480 = 1440. UNSPECIFIED leaves the
				// width at 0.
				if(this.getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
						|| this.getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT){

					width = point.x;

				}else if(this.getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
						|| this.getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE){

					int Parziale = point.x/2;

					width = Parziale+Parziale/2;
				}
			}else{

				final Display display = this.getWindowManager().getDefaultDisplay();

				if(this.getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
						|| this.getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT){

					width = display.getWidth();

				}else if(this.getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
						|| this.getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE){

					int Parziale = display.getWidth()/2;

					width = Parziale+Parziale/2;
				}
			}

			mWindowManagerParams.width = width;
			// Without this flag the window never receives ACTION_OUTSIDE, so the dismiss-on-touch
			// listener only fires for button toasts.
			mWindowManagerParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

			this.resizeButton();

		} else {
			// A plain toast gets back the set duration after an earlier button Show made it -1.
			mDuration = mSetDuration;
			mWindowManagerParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			// A not-touchable window receives no touch events, so the click, long-click and touch
			// listeners on a plain toast never fire.
			mWindowManagerParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

			this.inflateView(InflateToast.INFLATE_NO_BUTTON);
		}

		switch (mTypeBackGround) {
		case WITH_BKG_IMAGE:	

			// mNewBitmap only points at the caller's bitmap. The rounded drawable also applies the
			// stored padding.
			mNewBitmap = null;

			if (mOldBitmap != null) {

				mNewBitmap = mOldBitmap;

				dpi = mContext.getResources().getDisplayMetrics().xdpi;

				this.setBackground(getRoundedDrawables(mNewBitmap,dpi));
			}

			break;

		case WITH_BKG_GRADIENT:	

			dpi = mContext.getResources().getDisplayMetrics().xdpi;

			dp = mContext.getResources().getDisplayMetrics().density;

			// The gradient is drawn into a 288×72 dp bitmap; at density 2.0 that is 576×144
			// pixels. The rounded drawable then stretches it over the root.
			mCanvasBitmap = Bitmap.createBitmap(Math.round(288*dp),Math.round(72*dp), Bitmap.Config.ARGB_8888); 

			mCanvas = new Canvas(mCanvasBitmap);

			mGradientDrawable = new GradientDrawable(mOrientation, mArrayColor);
			mGradientDrawable.setBounds(0, 0, mCanvas.getWidth(), mCanvas.getHeight());
			mGradientDrawable.setGradientType(mGradientType);
			mGradientDrawable.setGradientRadius(mGradientRadius);
			mGradientDrawable.setGradientCenter(mGradientCenterX, mGradientCenterY);
			mGradientDrawable.draw(mCanvas);

			this.setBackground(getRoundedDrawables(mCanvasBitmap,dpi));

			break;

		case WITH_BKG_RESOURCES:	

			// With a divider shown, padding is zeroed so the resource's own insets take over, and
			// the line gets 10-pixel side margins. The zeroed padding is kept for later Shows.
			if (mDividerText || mDividerTitle) {

				mPaddingLR = 0;mPaddingTB = 0;

				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) 
						mDivider1.getLayoutParams();

				lp.leftMargin = 10;
				
				lp.rightMargin = 10;

				mDivider1.setLayoutParams(lp);

				mDivider1.requestLayout();
			}

			// resetView clears the name after each Show, so a second Show of this instance sets no
			// new resource and keeps whatever background the root already has.
			if(fromResources != null && fromResources.length() > 0){

				mRootLayout.setBackgroundResource(mContext.getResources().getIdentifier(fromResources, "drawable", BA.packageName));
			}

			break;

		case WITH_BKG_COLOR:	

			dpi = mContext.getResources().getDisplayMetrics().xdpi;

			dp = mContext.getResources().getDisplayMetrics().density;

			// Same 288×72 dp canvas as the gradient branch, filled with one solid colour.
			mCanvasBitmap = Bitmap.createBitmap(Math.round(288*dp),Math.round(72*dp), Bitmap.Config.ARGB_8888); 

			mCanvas = new Canvas(mCanvasBitmap);

			mGradientDrawable = new GradientDrawable();
			mGradientDrawable.setBounds(0, 0, mCanvas.getWidth(), mCanvas.getHeight());
			mGradientDrawable.setColor(mColorBase);
			mGradientDrawable.draw(mCanvas);

			this.setBackground(getRoundedDrawables(mCanvasBitmap,dpi));

			break;

		// Uses fixed padding, corner radius and colour. The stored padding, stroke, corner radius,
		// alpha and dither are not used in this branch.
		case WITH_NO_BKG:	

			int paddingLR = 60;
			int paddingTB = 40;

			mRootLayout.setPadding(paddingLR, paddingTB, paddingLR, paddingTB);

			mGradientDrawable = new GradientDrawable();
			mGradientDrawable.setCornerRadius(80f);
			mGradientDrawable.setColor(Color.parseColor("#E63F3F3F"));
			mGradientDrawable.setDither(true);
			mGradientDrawable.setLevel(10000);

			this.setBackground(mGradientDrawable);

			break;
		}

		// Placement values are copied in on every Show, so changes made after Show apply only to
		// the next Show.
		mWindowManagerParams.windowAnimations = this.getAnimations();
		mWindowManagerParams.gravity = mGravity;
		mWindowManagerParams.x = mXOffset;
		mWindowManagerParams.y = mYOffset;

		// A listener is attached only when the matching B4A sub exists. Nothing here detaches
		// listeners, so they stay for later Shows of this instance.
		if (_BA.subExists(_mEventName + "_click")) {

			mRootLayout.setOnClickListener(mLayoutClicklistener);
		}
		if (_BA.subExists(_mEventName + "_longclick")) {

			mRootLayout.setOnLongClickListener(mLayoutLongClicklistener);
		}
		if (_BA.subExists(_mEventName + "_buttonclick") ) {

			mButton.setOnClickListener(mButtonClicklistener);
			mButton1.setOnClickListener(mButtonClicklistener);
			mButton2.setOnClickListener(mButtonClicklistener);
		}
		if (_BA.subExists(_mEventName + "_buttonlongclick") ) {

			mButton.setOnLongClickListener(mButtonLongClicklistener);
			mButton1.setOnLongClickListener(mButtonLongClicklistener);
			mButton2.setOnLongClickListener(mButtonLongClicklistener);
		}
		if (_BA.subExists(_mEventName + "_dismissontouch")) {

			mRootLayout.setOnTouchListener(mTouchListener);
		}

		// The toast is queued after all configuration. resetView then clears the per-show flags,
		// so the next Show of this instance is plain unless setButton is called again.
		ToastManager.getInstance().add(this);

		resetView();
	}
	
	/**
	 * Wraps the bitmap with the stored alpha, dither, oval, border and corner settings, and sets
	 * the root padding as a side effect. The corner radius is scaled by xdpi/160; for example, 10
	 * at 320 dpi gives 20 pixels.
	 */
	private Drawable getRoundedDrawables(Bitmap bitmap, float DPI){

		RoundedWrapper mRounded_Drawables = RoundedWrapper.fromBitmap(bitmap);

		mRounded_Drawables.setAlpha(mAlpha);
		mRounded_Drawables.setLevel(10000);
		mRounded_Drawables.setDither(mDither);
		if (mRounded) {
			mCornerRadius = 0;
		}

		mRounded_Drawables.setOval(mRounded);
		mRounded_Drawables.setCornerRadius(mCornerRadius*(DPI/160));
		mRounded_Drawables.setBorderWidth(mStrokeWidth);
		mRounded_Drawables.setBorderColor(mStrokeColor);	    
		mRounded_Drawables.setTileModeX(Shader.TileMode.CLAMP);
		mRounded_Drawables.setTileModeY(Shader.TileMode.CLAMP);

		mRootLayout.setPadding(mPaddingLR, mPaddingTB, mPaddingLR, mPaddingTB);

		return mRounded_Drawables;
	}
	
	/**
	 * Only these flags are cleared. Colours, sizes, mDividerTitle, the background type and the
	 * zeroed padding carry over to the next Show.
	 */
	private void resetView(){
		mRounded = false;
		fromResources = null;
		mShownButton = false;
		mDividerText = false;
		mDither = false;
	}

	private int getDuration(){
		return mDuration;
	}	
	
	private WindowManager.LayoutParams getWindowManagerParams(){
		return mWindowManagerParams;
	}	
	
	private View getView(){
		return mRootLayout;
	}
	
	private Button getButton(){
		return mButton;
	}
	private Button getButton1(){
		return mButton1;
	}
	private Button getButton2(){
		return mButton2;
	}	
	
	private WindowManager getWindowManager(){
		return mWindowManager;
	}
	
	/**
	 * isShown is true only while the root is attached and every ancestor is visible. The manager
	 * uses it to choose between adding the view and scheduling a later check.
	 */
	private boolean isShowing(){
		return mRootLayout != null && mRootLayout.isShown();
	}
	
	private int getAnimations(){
		return mAnimations;
	}
	
	/**
	 * A no-argument Handler binds to the Looper of the thread that first calls getInstance. All
	 * the queue work then runs as messages on that thread.
	 */
	private static class ToastManager extends Handler{
	
		private static final String TAG="ToastManager";
	
		private static ToastManager mToastManager;

		/**
		 * The head of the queue is the toast that is shown or about to be shown. The toasts behind
		 * it wait until it is removed.
		 */
		private final Queue<ToastShowWrapper> mQueue = new LinkedBlockingQueue<ToastShowWrapper>();

		/**
		 * Created lazily and synchronised so that only one manager and one queue exist.
		 */
		private static synchronized ToastManager getInstance() {

			if (mToastManager != null){

				return mToastManager;
			}

			return mToastManager = new ToastManager();
		}

		private void add(ToastShowWrapper mToast) {

			mQueue.add(mToast);

			showNext();
		}

		/**
		 * Looks only at the head. If the head is not on screen yet, an ADD_TOAST is posted. If it
		 * is showing and timed, showNext runs again after duration + 1000 ms; for example, 2000
		 * gives a check after 3000 ms.
		 */
		private void showNext() {

			if (!mQueue.isEmpty()) {

				final ToastShowWrapper mToast = mQueue.peek();

				if (mToast.isShowing()) {

					if(mToast.getDuration() != DurationWrapper.UNTIL_DISMISSED){

						sendMessageDelayed(mToast, Messages.DISPLAY_TOAST, getDuration(mToast));
					}

				} else {

					final Message message = obtainMessage(Messages.ADD_TOAST);
					message.obj = mToast;
					sendMessage(message);
				}
			}
		}

		private void sendMessageDelayed(ToastShowWrapper mToast, int window, long duration){

			final Message message = obtainMessage(window);
			message.obj = mToast;

			sendMessageDelayed(message, duration);
		}

		/**
		 * The extra second makes the recheck fall after the REMOVE_TOAST that display scheduled at
		 * duration + 500.
		 */
		private long getDuration(ToastShowWrapper mToast){

			return mToast.getDuration() + 1000;
		}

		/**
		 * Messages without a toast object are ignored. DISPLAY_TOAST only needs the object to pass
		 * that guard.
		 */
		@Override
		public void handleMessage(Message message) {
			if (message.obj != null) {

				switch (message.what) {

				case Messages.ADD_TOAST:
					display((ToastShowWrapper) message.obj);
					break;

				case Messages.REMOVE_TOAST:
					remove((ToastShowWrapper) message.obj);
					break;

				case Messages.DISPLAY_TOAST:
					showNext();
					break;

				default:
					super.handleMessage(message);

				}
			}
		}
		/**
		 * Adds the view only if it is not already showing. A timed toast gets a REMOVE_TOAST after
		 * duration + 500 ms; for example, 2000 leads to removal after 2500 ms.
		 */
		private void display(ToastShowWrapper mToast) {

			if (!mToast.isShowing()) {

				final WindowManager windowManager = mToast.getWindowManager();
				final View view = mToast.getView();
				final WindowManager.LayoutParams params = mToast.getWindowManagerParams();

				if (windowManager != null) {
					windowManager.addView(view, params);
				}
				if (mToast.getDuration() != DurationWrapper.UNTIL_DISMISSED) {
					sendMessageDelayed(mToast, Messages.REMOVE_TOAST, mToast.getDuration() + 500);
				}
			}
		}
		/**
		 * Shared by the timer, Dismiss and DismissCurrent, so each of these removal paths can
		 * raise _done.
		 */
		private void remove(ToastShowWrapper mToast){

			final WindowManager windowManager = mToast.getWindowManager();
			
			final View view = mToast.getView();

			// A toast dismissed early is neither shown nor removed again by its pending messages.
			removeMessages(Messages.ADD_TOAST, mToast);
			removeMessages(Messages.REMOVE_TOAST, mToast);
			
			if (windowManager != null) {

				// Only this toast leaves the queue, and only a view still showing leaves the
				// window. The next toast is shown 500 ms later.
				mQueue.remove(mToast);

				if (mToast.isShowing()) {
					windowManager.removeView(view);
				}

				// Shows the next queued toast after a short gap. The toast is attached only to
				// satisfy the null check in handleMessage.
				sendMessageDelayed(mToast, Messages.DISPLAY_TOAST, 500);
			}

			// The event is raised with the removed toast as the sender, and only when the sub
			// exists and setEvents asked for it.
			if (_BA.subExists(_mEventName + "_done") && mDone) {
				
				_BA.raiseEvent(mToast,_mEventName + "_done", mDone);
			}
			mDone = false;
		}
		
		/**
		 * Takes the head under the queue's lock, then runs the normal removal, which also
		 * schedules the next toast. The immediate showNext here can show the next toast before
		 * that delayed message arrives.
		 */
		private void removeCurrent(){

			ToastShowWrapper mToast;

			synchronized (mQueue) {

				mToast = mQueue.poll();
			}

			if (mToast != null) {

				remove(mToast);
			}

			showNext();
		}

		/**
		 * Cancels every pending message of every toast first, so no timer can bring a toast back.
		 * Then it detaches the toasts that are showing and empties the queue. _done is not raised.
		 */
		@SuppressLint("InlinedApi")
		private void removeAll() {

			removeMessages(Messages.ADD_TOAST);
			removeMessages(Messages.DISPLAY_TOAST);
			removeMessages(Messages.REMOVE_TOAST);

			for (ToastShowWrapper mToast : mQueue) {

				if (mToast.isShowing()){

					final WindowManager windowManager = mToast.getWindowManager();
				
					final View view = mToast.getView();
				
					windowManager.removeView(view);
				}
			}
			mQueue.clear();
		}

		/**
		 * Three distinct message codes, used both to send messages and to cancel pending ones.
		 */
		private static final class Messages {
		
			private static final int ADD_TOAST = 0x415354;
		
			private static final int DISPLAY_TOAST = 0x445354;
		
			private static final int REMOVE_TOAST = 0x525354;
		}
	}

	/**
	 * Only reacts to ACTION_OUTSIDE, which is delivered only in button mode, and consumes it. It
	 * raises _dismissontouch with the root's tag and leaves removal to the event handler.
	 */
	private OnTouchListener mTouchListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {

				Object Obj = v.getTag();

				if(Obj != null && Obj instanceof ButtonTAG){

					_BA.raiseEvent(Obj, _mEventName + "_dismissontouch");

				}
				return true;
			}

			return false;
		}
	};
	/**
	 * Raises _longclick with the root's tag as the sender. Returning true consumes the press, so
	 * no click follows a long click.
	 */
	private  OnLongClickListener mLayoutLongClicklistener = new OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {

			Object Obj = v.getTag();

			if(Obj != null && Obj instanceof ButtonTAG){

				_BA.raiseEvent(Obj, _mEventName + "_longclick");

			}
			return true;
		}
	};	
	/**
	 * Raises _click with the root's tag. It only runs in button mode, because plain toasts are not
	 * touchable.
	 */
	private  OnClickListener mLayoutClicklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			Object Obj = v.getTag();

			if(Obj != null && Obj instanceof ButtonTAG){

				_BA.raiseEvent(Obj, _mEventName + "_click");
			}		
		}
	};
	/**
	 * Records the button in mType so getTag and getId can report it later. It passes the ButtonID
	 * and the tag, and consumes the long press.
	 */
	private  OnLongClickListener mButtonLongClicklistener = new OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {

			Object Obj = v.getTag();

			if(Obj != null && Obj instanceof ButtonTAG){
				mType = (ButtonTAG) Obj;
			}else{
				return true;
			}

			switch (mType) {
			case BTN_ID_1:
				_BA.raiseEvent(Obj, _mEventName + "_buttonlongclick", ButtonID.BTN_ID_1, Obj);
				break;
			case BTN_ID_2:
				_BA.raiseEvent(Obj, _mEventName + "_buttonlongclick", ButtonID.BTN_ID_2, Obj);
				break;
			case BTN_ID_3:
				_BA.raiseEvent(Obj, _mEventName + "_buttonlongclick", ButtonID.BTN_ID_3, Obj);
				break;
			}		
			return true;
		}
	};
	/**
	 * Same as the long-click listener but raises _buttonclick. A view whose tag is not a ButtonTAG
	 * is ignored.
	 */
	private  OnClickListener mButtonClicklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			Object Obj = v.getTag();

			if(Obj != null && Obj instanceof ButtonTAG){
				mType = (ButtonTAG) Obj;
			}else{
				return;
			}

			switch (mType) {
			case BTN_ID_1:
				_BA.raiseEvent(Obj, _mEventName + "_buttonclick", ButtonID.BTN_ID_1, Obj);
				break;
			case BTN_ID_2:
				_BA.raiseEvent(Obj, _mEventName + "_buttonclick", ButtonID.BTN_ID_2, Obj);
				break;
			case BTN_ID_3:
				_BA.raiseEvent(Obj, _mEventName + "_buttonclick", ButtonID.BTN_ID_3, Obj);
				break;
			}		
		}
	};
}
