/*
 * Collects toast settings through chained calls and then shows one toast built from them. Most
 * with... calls store a value and raise a matching boolean flag, while the background calls
 * instead record their choice in one enum field, so only the last background call before Show
 * counts. Show builds a fresh ToastShowWrapper from the context and event name that Initialize
 * stored, forwards only the flagged settings, and shows it. After each Show, resetView clears
 * every flag, the bitmaps and the background choice, so each new message must be configured again
 * starting with create.
 */
package anywheresoftware.it.giuseppe.salvi.notification.core.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.it.giuseppe.salvi.notification.core.ToastShowWrapper;
import anywheresoftware.it.giuseppe.salvi.notification.core.utility.graphics.AnimationWrapper;
import anywheresoftware.it.giuseppe.salvi.notification.core.utility.graphics.GradientTypes;
import anywheresoftware.it.giuseppe.salvi.notification.core.utility.type.DurationWrapper;
import anywheresoftware.it.giuseppe.salvi.notification.core.utility.type.IconPositionWrapper;
import anywheresoftware.it.giuseppe.salvi.notification.core.utility.type.OrientationsWrapper;
import anywheresoftware.it.giuseppe.salvi.notification.core.utility.type.TextSizeWrapper;
import anywheresoftware.it.giuseppe.salvi.notification.core.utility.type.ToastGravityWrapper;
import anywheresoftware.it.giuseppe.salvi.notification.core.utility.type.ToastTypefaceWrapper;

@BA.Version(2.00f)
@BA.ShortName("ToastMessageShow")
@BA.Author("Alex Demo")
public class ToastMessageShowWrapper{
	private BA _BA;
	private String _mEventName ;
	/**
	 * Replaced by a new instance on every Show, so nothing set on one toast carries over to the
	 * next through this field.
	 */
	private ToastShowWrapper xtoast;
	private Context mContext;
	/**
	 * Resolved ARGB colors for a gradient background; withBackGroundGradient and
	 * withBackGroundGradientArray each replace the whole array.
	 */
	private int [] mArrayColor;
	/**
	 * Kept in its raw form (Integer or String, or anything else) and handed to setBackGroundColor
	 * without conversion.
	 */
	private Object mBaseColor;
	/**
	 * Each flag records that its setter was called since the last Show; Show forwards a value only
	 * when its flag is true, so a field that was never set is never passed on.
	 */
	private boolean anim=false,buttontext=false,buttontextsize=false,buttontextcolor=false,
			buttonpadding_lr=false,buttonpadding_tb=false,buttonstyle=false,buttoncolor=false,
			cornerradius=false,dither=false,dividerpadding=false,dividercolor=false,
			gradientradius=false,gradientcenter=false,gradienttype=false,iconsizeWH=false,
			iconsize32x32=false,iconsize48x48=false,iconsize64x64=false,
			iconsize128x128=false,iconsize256x256=false,imagealpha=false,imagebitmap=false,
			imagebutton=false,loadfontfromassets=false,loadfontfromfile=false,mRounded=false,
			mShowDividerTitle=false,mShowDividerText=false,showTitle=false,showText=false,	
			stroke=false,typeorientation=false,textShadow=false,titleShadow=false,
			textpadding=false,texticon=false,textgravity=false,titlegravity=false,
			toastduration=false,textcolor=false,titlecolor=false,titlesize=false,
			textsize=false,textstyle=false,titlestyle=false,textfamily=false,
			titlefamily=false,toastgravity=false,xoffset=false,yoffset=false,
			dividerheight=false;
	private Bitmap mTextIcon,mButtonBitmap,mButtonBitmap1,mButtonBitmap2,mOldbitmap,mImageBitmap;
	/**
	 * Chosen by the last background call; Show switches on it to make at most one background call.
	 */
	private ToastMessageShowWrapper.Type mTypeBkG;
	private Object mTextColor,mTitleColor;
	private int mWidth,mHeight,mTitleStyle,mTextStyle,mAnimation,mAlpha,mCornerRadius,mButtonColor,
			mStrokeWidth,mTypeGradient,mTextGravity,mTitleGravity,mButtonTextSize,mPaddingLR,mPaddingBT,mDividerHeight,
			mDuration,mTitleSize,mTextSize,mButtonIconPosition,mButtonIconPosition1,mButtonIconPosition2,mXOffset,mYOffset,
			mToastGravity,mIconTextPosition,mImagePosition,mDividerPadding,mTextPadding;
	private Object mShadowColor,mDividerColor,mStrokeColor,mButtonTextcolor;
	/**
	 * The shadow values are shared by withTextShadow and withTitleShadow, so whichever of the two
	 * was called last supplies the values for both shadows.
	 */
	private float mRadius,mCenterX,mCenterY,mShadowRadius,mShadowDx,mShadowDy;
	private CharSequence mTitle,mText,mButtonText,mButtonText1,mButtonText2;
	private GradientDrawable.Orientation mOrientation;
	private String mButtonStyle;
	private String mBackground;
	private String mFont;
	private Typeface mTitleFamily,mTextFamily;
	
	
	
	/**
	 * Selects which background call Show makes; WITH_NO_BKG matches no case in that switch, so no
	 * background call is made for it.
	 */
	private enum Type{
		WITH_BKG_IMAGE,
		WITH_BKG_GRADIENT,
		WITH_BKG_RESOURCES,
		WITH_BUTTON_STYLE,
		WITH_BKG_COLOR,
		WITH_NO_BKG
	}
	
	public ToastMessageShowWrapper() {
		// Starts with no background and a zero shadow, the same background state resetView
		// restores after each Show.
		mTypeBkG=Type.WITH_NO_BKG;
		mShadowColor=0;
		mShadowRadius=0;
		mShadowDx=0;
		mShadowDy=0;
	}
	
	public String getVersion() {
		return " ToastMessageShow v2.0\n"
				+ "  By Alex Demo ";
	}
	
	public void Initialize(final BA ba,String EventName) {
		// The name is lowercased with the BA.cul locale; a null EventName throws
		// NullPointerException here, before ba is stored.
		_mEventName = EventName.toLowerCase(BA.cul);
		_BA=ba;
		mContext=ba.context;
	}
	/***
	 * fromAsset,
	 * Text and Title Font TypeFace
	 * 
	 */
	public void setLoadFontFromAssets(String fontFromAssets) {
		// Both font setters write the same mFont, so the name passed last is the one used; if both
		// flags are up, Show calls setFontFromAssets and then setFontFromFile with that same name.
		loadfontfromassets=true;
		mFont=fontFromAssets;
	}
	
	public void setLoadFontFromFile(String fontFromFileTTF){
		loadfontfromfile=true;
		mFont=fontFromFileTTF;
	}
		
	/**
	 * Anywhere Orientation Parameter
	 */
	public OrientationsWrapper getOrientation(){
		// Each getter returns a new instance and keeps no reference to it.
		return new OrientationsWrapper();
	}
	//AnimationWrapper
	public AnimationWrapper getAnimation(){
		return new AnimationWrapper();
	}
	//ToastTypefaceWrapper
	public ToastTypefaceWrapper getTypeFace(){
		return new ToastTypefaceWrapper();
	}
	/**
	 * Anywhere Gradient Type Parameter
	 */
	public GradientTypes getGradientType(){
		return new GradientTypes();
	}
	/**
	 * Duration  Parameter 
	 */
	public DurationWrapper getDuration(){
		return new DurationWrapper();
	}
	
	public TextSizeWrapper getTextSize(){
		return new TextSizeWrapper();
	}
	public ToastGravityWrapper getGravity() {
		return new ToastGravityWrapper();
	}
	
	public IconPositionWrapper getIconPosition() {
		return new IconPositionWrapper();
	}
	/**
	 * CURRENT TOAST
	 */
	public void Cancel() {
		// Static call on ToastShowWrapper; it does not use this object's xtoast.
		ToastShowWrapper.DismissCurrent();
	}
	/**
	 * ALL TOAST QUEUE
	 */
	public void CancelAll() {
		ToastShowWrapper.DismissAll();
	}
	/**
	 * create
	 * setText
	 */
	public ToastMessageShowWrapper create(CharSequence text) {
		// create begins a message: besides the text, showText is the flag that withTitle checks
		// before it accepts a title.
		showText=true;
		mText=text;
		return this;
	}
	/**
	 * setTitle
	 */
	public ToastMessageShowWrapper withTitle(CharSequence Title) {
		// showText is cleared by resetView after every Show, so each new message needs create
		// before withTitle, or this throws.
		if (!showText) {
			throw new NullPointerException("You should use [ Create ] at first. ");
		}
		showTitle=true;
		mTitle=Title;
		return this;
	}
	/**
	 * setIconToText
	 */
	public ToastMessageShowWrapper withIconToText(Bitmap iconTextBitmap,int Position) {
		texticon=true;
		mTextIcon=iconTextBitmap;
		mIconTextPosition=Position;
		return this;
	}
	/**
	 * setTextTypeFace
	 */
	public ToastMessageShowWrapper withTextTypeFace(Typeface textTypeFace) {
		textfamily=true;
		mTextFamily=textTypeFace;
		return this;
	}
	
	/**
	 * setTitleTypeFace
	 */
	public ToastMessageShowWrapper withTitleTypeFace(Typeface TitleTypeFace) {
		titlefamily=true;
		mTitleFamily=TitleTypeFace;
		return this;
	}
	/**
	 * setTextShadow
	 */
	public ToastMessageShowWrapper withTextShadow(float radius,float dx,float dy,Object shadowColor) {
		// Writes the shared shadow fields; for example withTextShadow(2,1,1,c1) followed by
		// withTitleShadow(4,0,0,c2) makes both the text and the title shadows use radius 4 and
		// color c2.
		textShadow=true;
		mShadowRadius=radius;
		mShadowDx=dx;
		mShadowDy=dy;
		mShadowColor=shadowColor;
		return this;
	}
	
	/**
	 * setTitleShadow
	 */
	public ToastMessageShowWrapper withTitleShadow(float radius,float dx,float dy,Object shadowColor) {
		titleShadow=true;
		mShadowRadius=radius;
		mShadowDx=dx;
		mShadowDy=dy;
		mShadowColor=shadowColor;
		return this;
	}
	
	/**
	 * SetTextGravity
	 */
	public ToastMessageShowWrapper withTextGravity(int gravity) {
		textgravity=true;
		mTextGravity=gravity;
		return this;
	}
	
	/**
	 * SetTitleGravity
	 */
	public ToastMessageShowWrapper withTitleGravity(int gravity) {
		titlegravity=true;
		mTitleGravity=gravity;
		return this;
	}
	/**
	 * setIconSize
	 */
	public ToastMessageShowWrapper withIconSize(int width,int height) {
		// The explicit size and the fixed sizes are not exclusive; Show forwards the explicit size
		// first and then each fixed size whose flag is set, in ascending order from 32 to 256.
		iconsizeWH=true;
		mWidth=width;
		mHeight=height;
		return this;
	}
	/**
	 * setIconSize32x32
	 */
	public ToastMessageShowWrapper withIconSize32x32() {
		iconsize32x32=true;
		return this;
	}
	
	/**
	 * setIconSize48x48
	 */
	public ToastMessageShowWrapper withIconSize48x48() {
		iconsize48x48=true;
		return this;
	}
	
	/**
	 * setIconSize64x64
	 */
	public ToastMessageShowWrapper withIconSize64x64() {
		iconsize64x64=true;
		return this;
	}
	
	/**
	 * setIconSize128x128
	 */
	public ToastMessageShowWrapper withIconSize128x128() {
		iconsize128x128=true;
		return this;
	}
	/**
	 * setIconSize256x256
	 */
	public ToastMessageShowWrapper withIconSize256x256() {
		iconsize256x256=true;
		return this;
	}
	
	/**
	 * setTextPadding
	 */
	public ToastMessageShowWrapper withTextPadding(int padding) {
		textpadding=true;
		mTextPadding=padding;
		return this;
	}
	
	
	/**
	 * setDrawable_BK_Image
	 */
	public ToastMessageShowWrapper withBackGroundImage(Bitmap bitmap) {
		// Like the other background calls, this overwrites mTypeBkG, so calling
		// withBackGroundColor afterwards discards the image choice.
		mTypeBkG=Type.WITH_BKG_IMAGE;
		mOldbitmap=bitmap;
		return this;
	}
	/**
	 * setDrawable_Button_Style
	 */
	public ToastMessageShowWrapper withButtonStyle(String style) {
		buttonstyle=true;
		mButtonStyle=style;
		return this;
	}
	/**
	 * setDrawable_BK_Resources
	 */
	public ToastMessageShowWrapper withBackGroundResources(String name) {
		mTypeBkG=Type.WITH_BKG_RESOURCES;
		mBackground=name;
		return this;
	}
	/**
	 * setDrawableGradient
	 * Note:
	 * Object  Mean can be Integer or String
	 */
	public ToastMessageShowWrapper withBackGroundGradient(Object startColor,Object endColor) {
		mTypeBkG=Type.WITH_BKG_GRADIENT;
		mArrayColor=new int[2];
		// An Integer is used as given and a String goes through Color.parseColor, which throws
		// IllegalArgumentException for text it cannot parse; any other type leaves that slot at 0.
		// For example ("#FFFFFF", 0xFF000000) yields {0xFFFFFFFF, 0xFF000000}.
		if (startColor instanceof Integer) {
			mArrayColor[0]=(Integer) startColor;
		}
		if (startColor instanceof String) {
			mArrayColor[0]=Color.parseColor((String)startColor);
		}
		if (endColor instanceof Integer) {
			mArrayColor[1]=(Integer) endColor;
		}
		if (endColor instanceof String) {
			mArrayColor[1]=Color.parseColor((String)endColor);
		}
		return this;
	}
	
	/**
	 * setDrawableGradient
	 * Array(Object) mean can be Integer or String
	 */
	public ToastMessageShowWrapper withBackGroundGradientArray(Object [] colors) {
		mTypeBkG=Type.WITH_BKG_GRADIENT;
		// The array length follows the input, so an empty array gives an empty color array; a null
		// array throws NullPointerException at colors.length.
		mArrayColor=new int[colors.length];
		for (int i = 0; i < colors.length; i++) {
			if (colors[i] instanceof Integer) {
				mArrayColor[i]=(Integer) colors[i];
			}
			if (colors[i] instanceof String) {
				mArrayColor[i]=Color.parseColor((String)colors[i]);
			}
		}
		return this;
	}
	/**
	 * setDrawable_BK_Color
	 */
	public ToastMessageShowWrapper withBackGroundColor(Object color) {
		// mBaseColor is not cleared by resetView, but it is only read when a later
		// withBackGroundColor selects WITH_BKG_COLOR again.
		mTypeBkG=Type.WITH_BKG_COLOR;
		mBaseColor=color;
		return this;
	}
	
	/**
	 * setImageAlpha
	 */
	public ToastMessageShowWrapper withImageAlpha(int alpha) {
		imagealpha=true;
		mAlpha=alpha;
		return this;
	}
	
	/**
	 * setOval
	 */
	public ToastMessageShowWrapper withOval(boolean rounded) {
		// No separate flag: Show forwards the value only when it is true, so passing false just
		// leaves setOval uncalled.
		mRounded=rounded;
		return this;
	}
	/**
	 * Smooths the background image (dither); the flag applies to the next Show.
	 */
	public ToastMessageShowWrapper withDither(boolean dither) {
		this.dither=dither;
		return this;
	}
	
	/**
	 * setGradientType
	 * use Gradient Type. see it
	 */
	public ToastMessageShowWrapper withGradientType(int gradientType) {
		// The int is forwarded to setGradientType unchanged; the getGradientType holder offers
		// values to pass here.
		gradienttype=true;
		mTypeGradient=gradientType;
		return this;
	}
	/**
	 * setOrientation
	 * use Orientation. see it
	 */
	public ToastMessageShowWrapper withOrientation(GradientDrawable.Orientation orientation) {
		typeorientation=true;
		mOrientation=orientation;
		return this;
	}
	/**
	 * setGradientRadius
	 */
	public ToastMessageShowWrapper withGradientRadius(float radius) {
		gradientradius=true;
		mRadius=radius;
		return this;
	}
	/**
	 * SetGradientCenter
	 */
	public ToastMessageShowWrapper withGradientCenter(float x,float y) {
		gradientcenter=true;
		mCenterX=x;
		mCenterY=y;
		return this;
	}
	/**
	 * setStroke
	 */
	public ToastMessageShowWrapper withStroke(int width,Object color) {
		stroke=true;
		mStrokeWidth=width;
		mStrokeColor=color;
		return this;
	}
	
	/**
	 * setCornerRadius
	 */
	public ToastMessageShowWrapper withCornerRadius(int radius) {
		cornerradius=true;
		mCornerRadius=radius;
		return this;
	}
	/**
	 * withDividerHeight
	 */
	public ToastMessageShowWrapper withDividerHeight(int height) {
		dividerheight=true;
		mDividerHeight=height;
		return this;
	}
	/**
	 * withDividerColor
	 */
	public ToastMessageShowWrapper withDividerColor(Object color) {
		dividercolor=true;
		mDividerColor=color;
		return this;
	}
	/**
	 * Show User Message
	 */
	public void Show() {
		// Requires Initialize first, because mContext is only assigned there.
		xtoast=new ToastShowWrapper(mContext);
		if (loadfontfromassets) {
			// A loaded font takes precedence over typefaces: clearing these flags makes Show skip
			// setTextTypeFace and setTitleTypeFace for this message.
			titlefamily=false;
			textfamily=false;
			xtoast.setFontFromAssets(mFont);
		}
		if(loadfontfromfile){
			titlefamily=false;
			textfamily=false;
			xtoast.setFontFromFile(mFont);	
		}
		// Text settings are forwarded before the title settings, and the background switch comes
		// after every other setting.
		if (showText) {
			xtoast.setText(mText);
		}
		if (textgravity) {
			xtoast.setTextGravity(mTextGravity);
		}
		if (textcolor) {
			xtoast.setTextColor(mTextColor);
		}
		if (textsize) {
			xtoast.setTextSize(mTextSize);
		}
		
		if (textstyle) {
			xtoast.setTextStyle(mTextStyle);
		}
		if (textfamily) {
			xtoast.setTextTypeFace(mTextFamily);
		}
		if (texticon) {
			xtoast.setTextIcon(mTextIcon,mIconTextPosition);
		}
		if (textpadding) {
			xtoast.setTextPadding(mTextPadding);
		}
		if (textShadow) {
			xtoast.setTextShadow(mShadowRadius, mShadowDx, mShadowDy, mShadowColor);
		}
		if (showTitle) {
			xtoast.setTitle(mTitle);
		}		
		
		if (titlegravity) {
			xtoast.setTitleGravity(mTitleGravity);
		}
		
		if (titlecolor) {
			xtoast.setTitleColor(mTitleColor);
		}
		if (titlesize) {
			xtoast.setTitleSize(mTitleSize);
		}
		if (titlestyle) {
			xtoast.setTitleStyle(mTitleStyle);
		}
		
		if (titlefamily) {
			xtoast.setTitleTypeFace(mTitleFamily);
		}
		
		if (titleShadow) {
			xtoast.setTitleShadow(mShadowRadius, mShadowDx, mShadowDy, mShadowColor);
		}
		if (imagebitmap) {
			xtoast.setImageBitmap(mImageBitmap,mImagePosition);
		}
		if (imagealpha) {
			xtoast.setImageAlpha(mAlpha);
		}
		if (dividerheight) {
			xtoast.setDividerHeight(mDividerHeight);
		}
		if (dividercolor) {
			xtoast.setDividerColor(mDividerColor);
		}
		if (dividerpadding) {
			xtoast.setDividerPadding(mDividerPadding);
		}
		// At most one of the two divider flags can be true, because withDividerToText and
		// withDividerToTitle each clear the other.
		if (mShowDividerTitle) {
			xtoast.setShowDividerTitle(mShowDividerTitle);
		}
		if (mShowDividerText) {
			xtoast.setShowDividerText(mShowDividerText);
		}
		if (toastduration) {
			xtoast.setDuration(mDuration);
		}
		// Several icon-size calls can reach xtoast in one Show; their combined effect depends on
		// ToastShowWrapper.
		if (iconsizeWH) {
			xtoast.setIconSize(mWidth, mHeight);
		}
		if (iconsize32x32) {
			xtoast.setIconSize32x32();
		}
		if (iconsize48x48) {
			xtoast.setIconSize48x48();
		}
		if (iconsize64x64) {
			xtoast.setIconSize64x64();
		}
		if (iconsize128x128) {
			xtoast.setIconSize128x128();
		}
		if (iconsize256x256) {
			xtoast.setIconSize256x256();
		}
		if (anim) {
			xtoast.setAnimation(mAnimation);
		}
		if (toastgravity) {
			xtoast.setGravity(mToastGravity);
		}
		if (xoffset) {
			xtoast.setXOffset(mXOffset);
		}
		if (yoffset) {
			xtoast.setYOffset(mYOffset);
		}
		if (buttontext) {
			xtoast.setButton(mButtonText,mButtonText1,mButtonText2);	
		}
		if (buttontextsize) {
			xtoast.setButtonTextSize(mButtonTextSize);
		}
		if (buttonpadding_lr) {
			xtoast.setPaddingLeftRight(mPaddingLR);
		}
		if (buttonpadding_tb) {
			xtoast.setPaddingTopBottom(mPaddingBT);
		}
		if (buttontextcolor) {
			xtoast.setButtonTextColor(mButtonTextcolor);
		}
		if (imagebutton) {
			// The three bitmaps and positions are passed in the order withImageButton stored them:
			// first, second, then third button.
			xtoast.setImageButton(mButtonBitmap, mButtonBitmap1, mButtonBitmap2, mButtonIconPosition, mButtonIconPosition1, mButtonIconPosition2);
		}
		if (buttonstyle) {
			xtoast.setButtonStyle(mButtonStyle);
		}
		if (buttoncolor) {
			xtoast.setButtonColor(mButtonColor);
		}
		if (cornerradius) {
			xtoast.setCornerRadius(mCornerRadius);
		}
		if (stroke) {
			xtoast.setStroke(mStrokeWidth, mStrokeColor);
		}
		if (gradientcenter) {
			xtoast.setGradientCenter(mCenterX, mCenterY);
		}
		if (gradientradius) {
			xtoast.setGradientRadius(mRadius);
		}
		if (typeorientation) {
			xtoast.setOrientation(mOrientation);
		}
		if (gradienttype) {
			xtoast.setGradientType(mTypeGradient);
		}
		// dither and mRounded are their own flags, so the stored value is forwarded only when it
		// is true.
		if (dither) {
			xtoast.setDither(dither);
		}
		if (mRounded) {
			xtoast.setOval(mRounded);
		}
		// Exactly one background call is made for the chosen type; WITH_NO_BKG falls through with
		// none.
		switch (mTypeBkG) {
		case WITH_BKG_IMAGE:
			xtoast.setBackGroundImage(mOldbitmap);
			break;
		case WITH_BKG_GRADIENT:
			xtoast.setBackGroundGradientArray(mArrayColor);
			break;
		case WITH_BKG_RESOURCES:
			xtoast.setBackGroundResources(mBackground);
			break;
		case WITH_BUTTON_STYLE:
			xtoast.setButtonStyle(mBackground);
			break;
		case WITH_BKG_COLOR:
			xtoast.setBackGroundColor(mBaseColor);
			break;	
		}
		// Passes the BA and lowercased event name from Initialize to ToastShowWrapper just before
		// showing; without Initialize both are null.
		ToastShowWrapper.setEvents(_BA, _mEventName,true);
		xtoast.Show();
		// Runs after xtoast.Show, so the next message starts with no flags set, whatever this
		// object is configured with later.
		resetView();
	}
	/**
	 * setButtonColor
	 */
	public ToastMessageShowWrapper withButtonColor(int color) {
		buttoncolor=true;
		mButtonColor=color;
		return this;
	}
	
	/**
	 * withImageButton
	 * sets an image and icon position
	 * for each of the 3 buttons
	 */
	public  ToastMessageShowWrapper withImageButton(Bitmap bitmap,int iconpos,Bitmap bitmap2,int iconpos2,
			Bitmap bitmap3,int iconpos3){
		// The second and third bitmap and position pairs go into the fields suffixed 1 and 2,
		// matching the argument order that Show passes to setImageButton.
		imagebutton=true;
		mButtonBitmap=bitmap;
		mButtonIconPosition=iconpos;
		mButtonBitmap1=bitmap2;
		mButtonIconPosition1=iconpos2;
		mButtonBitmap2=bitmap3;
		mButtonIconPosition2=iconpos3;
		
		return this;	
	}
	
	/**
	 * withButton
	 * to add button to toast
	 * message
	 */
	public ToastMessageShowWrapper withButton(CharSequence text,CharSequence text1,CharSequence text2 ) {
		// All three texts are stored and forwarded together to setButton, under the single
		// buttontext flag.
		buttontext=true;
		mButtonText=text;
		mButtonText1=text1;
		mButtonText2=text2;
		return this;
	}
	
	/**
	 * setButtonTextSize
	 */
	public ToastMessageShowWrapper withButtonTextSize(int size) {
		buttontextsize=true;
		mButtonTextSize=size;
		return this;
	}
	
	/**
	 * setPaddingLeftRight
	 */
	public ToastMessageShowWrapper withPaddingLeftRight(int padding) {
		// These padding values go to setPaddingLeftRight and setPaddingTopBottom, which Show calls
		// only when buttontext-related flags set here are up.
		buttonpadding_lr=true;
		mPaddingLR=padding;
		return this;
	}
	
	/**
	 * setPaddingTopBottom
	 */
	public ToastMessageShowWrapper withPaddingTopBottom(int padding) {
		buttonpadding_tb=true;
		mPaddingBT=padding;
		return this;
	}
	
	/**
	 * setButtonTextColor
	 */
	public ToastMessageShowWrapper withButtonTextColor(Object color) {
		buttontextcolor=true;
		mButtonTextcolor=color;
		return this;
	}
	/**
	 * setTextColor
	 */
	public ToastMessageShowWrapper withTextColor(Object color) {
		textcolor=true;
		mTextColor=color;
		return this;
	}
	/**
	 * setTitleColor
	 */
	public ToastMessageShowWrapper withTitleColor(Object color) {
		titlecolor=true;
		mTitleColor=color;
		return this;
	}
	
	/**
	 * Toast setImageBitmap
	 */
	
	public ToastMessageShowWrapper withImageBitmap(Bitmap bitmap,int Position) {
		imagebitmap=true;
		mImageBitmap=bitmap;
		mImagePosition=Position;
		return this;
	}
	
	/**
	 * Toast Animation
	 */
	public ToastMessageShowWrapper withAnimation(int animation) {
		anim=true;
		mAnimation=animation;
		return this;
	}
	
	/**
	 * setTitleSize
	 */
	public ToastMessageShowWrapper withTitleSize(int size) {
		titlesize=true;
		mTitleSize=size;
		return this;
	}
	
	/**
	 * setTextSize
	 */
	public ToastMessageShowWrapper withTextSize(int size) {
		textsize=true;
		mTextSize=size;
		return this;
	}
	
	/**
	 * setTextStyle
	 */
	public ToastMessageShowWrapper withTextStyle(int style) {
		textstyle=true;
		mTextStyle=style;
		return this;
	}
	
	/**
	 * setTitleStyle
	 */
	public ToastMessageShowWrapper withTitleStyle(int style) {
		titlestyle=true;
		mTitleStyle=style;
		return this;
	}
	/**
	 * setGravity
	 */
	public ToastMessageShowWrapper withGravity(int gravity) {
		toastgravity=true;
		mToastGravity=gravity;
		return this;
	}
	/**
	 * setXOffset
	 */
	public ToastMessageShowWrapper withXOffset(int offset) {
		xoffset=true;
		mXOffset=offset;
		return this;
	}
	
	/**
	 * setYOffset
	 */
	public ToastMessageShowWrapper withYOffset(int offset) {
		yoffset=true;
		mYOffset=offset;
		return this;
	}
	
	/**
	 * setDividerPadding
	 */
	public ToastMessageShowWrapper withDividerPadding(int padding) {
		dividerpadding=true;
		mDividerPadding=padding;
		return this;
	}
	/**
	 * setShowDividerText
	 */
	public ToastMessageShowWrapper withDividerToText(boolean show) {
		// The last divider call wins: withDividerToText(true) followed by withDividerToTitle(true)
		// leaves only the title divider, and withDividerToText(false) clears both.
		mShowDividerText=show;
		mShowDividerTitle=false;
		return this;
	}
	
	/**
	 * setShowDividerTitle
	 */
	public ToastMessageShowWrapper withDividerToTitle(boolean show) {
		mShowDividerTitle=show;
		mShowDividerText=false;
		return this;
	}
	
	/**
	 * withDuration Time
	 */
	public ToastMessageShowWrapper withDuration(int duration) {
		toastduration=true;
		mDuration=duration;
		return this;
	}
	
	/**
	 * DOCUMENTATION
	 */
	public static void LIBRARY_DOC(){
		
	}
	
	/**
	 * 
	 * Reset this view to show new
	 * message or changes
	 */
	
	private void resetView() {
		// Only flags, bitmaps and the background choice are reset; texts, colors, sizes and
		// offsets stay in their fields but are ignored until a setter raises their flag again.
		buttoncolor=false;
		textShadow=false;
		titleShadow=false;
		dividerheight=false;
		loadfontfromassets=false;
		loadfontfromfile=false;
		imagealpha=false;
		gradientradius=false;
		gradientcenter=false;
		stroke=false;
		cornerradius=false;
		dividercolor=false;
		buttontext=false;
		buttontextsize=false;
		gradienttype=false;
		typeorientation=false;
		buttonpadding_lr=false;
		buttonpadding_tb=false;
		buttonstyle=false;
		dividerpadding=false;
		textpadding=false;
		buttontextcolor=false;
		showTitle=false;
		showText=false;
		imagebitmap=false;
		imagebutton=false;	
		texticon=false;
		textgravity=false;
		titlegravity=false;
		toastduration=false;
		textcolor=false;
		titlecolor=false;
		titlesize=false;
		textsize=false;
		anim=false;
		textstyle=false;
		titlestyle=false;
		textfamily=false;
		titlefamily=false;
		toastgravity=false;
		xoffset=false;
		yoffset=false;
		dither=false;
		iconsizeWH=false;
		iconsize32x32=false;
		iconsize48x48=false;
		iconsize64x64=false;
		iconsize128x128=false;
		iconsize256x256=false;
		mShowDividerText=false;
		mShowDividerTitle=false;
		mRounded=false;
		// Nulling the bitmaps drops this object's references to them once the toast has been
		// handed its own.
		mButtonBitmap=null;
		mButtonBitmap1=null;
		mButtonBitmap2=null;
		mOldbitmap=null;
		mTextIcon=null;
		mImageBitmap=null;
		mBackground=null;
		// Returns to no background, so a background must be chosen again for the next message.
		mTypeBkG=Type.WITH_NO_BKG;
	}	
}
