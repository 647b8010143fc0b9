/*
 * Loads a level description from an XML asset with AndEngine's LevelLoader and reports what it
 * reads. The constructor fills one texture atlas with four tiled face regions; loadLevel then maps
 * each XML element name to an IEntityLoader, and the parser calls the matching loader once for
 * each element, in document order. The loaders copy attributes into this object's fields or into a
 * local BodyInfo and show them in toasts posted to the UI thread. Every loader returns null, so no
 * entity is produced. Parse failures, including a missing required attribute, are caught and
 * printed inside loadLevel.
 */
package com.fenlenex.data;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.SAXUtils;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.xml.sax.Attributes;

public class levelRetriever 
{
	private BaseGameActivity parentActivity;
	Context context;
	 private BitmapTextureAtlas mBitmapTextureAtlas;
	 private TiledTextureRegion mBoxFaceTextureRegion;
	    private TiledTextureRegion mCircleFaceTextureRegion;
	    private TiledTextureRegion mTriangleFaceTextureRegion;
	    private TiledTextureRegion mHexagonFaceTextureRegion;
	   
	public levelRetriever(BaseGameActivity parentActivity, Context con)
	{
		context = con;
		this.parentActivity = parentActivity;
		
		 // One 64x128 atlas holds four 64x32 strips stacked at y = 0, 32, 64 and 96, which fills
		 // its height exactly; each strip is split into 2 columns by 1 row, so every tile is 64 /
		 // 2 = 32 pixels wide and 32 high.
		 this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.parentActivity.getTextureManager(), 64, 128, TextureOptions.DEFAULT);
	        this.mBoxFaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this.parentActivity, "face_box_tiled.png", 0, 0, 2, 1); // 64x32
	        this.mCircleFaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this.parentActivity, "face_circle_tiled.png", 0, 32, 2, 1); // 64x32
	        this.mTriangleFaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this.parentActivity, "face_triangle_tiled.png", 0, 64, 2, 1); // 64x32
	        this.mHexagonFaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this.parentActivity, "face_hexagon_tiled.png", 0, 96, 2, 1); // 64x32
	        // This runs in the constructor, after all four regions have been placed, so the
	        // textures are loaded as soon as a levelRetriever exists, before any level is parsed.
	        this.mBitmapTextureAtlas.load();
		
	}
	
	 private static final int CAMERA_WIDTH = 480;
	    private static final int CAMERA_HEIGHT = 320;

	    private static final String TAG_ENTITY = "WaterTub";
	    private static final String TAG_ENTITY2 = "Bunny";
	    private static final String TAG_ENTITYBG = "background";
	    private static final String TAG_ENTITYCANNON = "Cannon";
	    private static final String TAG_ENTITYSTONE = "Stone";
	    
	    private static final String TAG_ENTITY_ATTRIBUTE_IMAGENAME = "imagename";
	    private static final String TAG_ENTITY_ATTRIBUTE_TAG = "tag";
	    private static final String TAG_ENTITY_ATTRIBUTE_ANIMATEDSPRITE = "animatedSprite";
	    private static final String TAG_ENTITY_ATTRIBUTE_BODYCREATE = "bodyCreate";
	    private static final String TAG_ENTITY_ATTRIBUTE_STARTANIMATION = "startAnimation";
	    private static final String TAG_ENTITY_ATTRIBUTE_ENDANIMATION = "endAnimation";
	    private static final String TAG_ENTITY_ATTRIBUTE_COMPERSORY = "compersory";
	    private static final String TAG_ENTITY_ATTRIBUTE_IMAGENAME2 = "imagename";
	    private static final String TAG_ENTITY_ATTRIBUTE_IMAGEWIDTH = "imageWidth";
	    private static final String TAG_ENTITY_ATTRIBUTE_IMAGEHIGHT = "imageHight";
	    private static final String TAG_ENTITY_ATTRIBUTE_BODYTYPE = "bodytype";
	    private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOX = "box";
	    private static final String TAG_ENTITY_ATTRIBUTE_FRICTION = "friction";
	    private static final String TAG_ENTITY_ATTRIBUTE_DENSITY = "density";
	    private static final String TAG_ENTITY_ATTRIBUTE_IMAGENAMEBG = "imagename";
	    private static final String TAG_ENTITY_ATTRIBUTE_IMAGENAMECAN = "imagename";
	    private static final String TAG_ENTITY_ATTRIBUTE_IMAGENAMESTONE = "imagename";
	    
	    private static final String TAG_ENTITY_ATTRIBUTE_TOTALSHOOT = "totalShoot";
	    private static final String TAG_ENTITY_ATTRIBUTE_LEFTSET_TRANSFORM_X = "LeftsetTransformX";
	    private static final String TAG_ENTITY_ATTRIBUTE_LEFTSET_TRANSFORM_Y = "LeftsetTransformY";
	    private static final String TAG_ENTITY_ATTRIBUTE_LEFTSET_TRANSFORM_ANGLE = "LeftsetTransformAngle";
	    private static final String TAG_ENTITY_ATTRIBUTE_RIGHTSET_TRANSFORM_X = "RighttsetTransformX";
	    private static final String TAG_ENTITY_ATTRIBUTE_RIGHTSET_TRANSFORM_Y = "RighttsetTransformY";
	    private static final String TAG_ENTITY_ATTRIBUTE_RIGHTSET_TRANSFORM_ANGLE = "RightsetTransformAngle";
	    private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_CIRCLE = "circle";
	    private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_TRIANGLE = "triangle";
	    private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_HEXAGON= "hexagon";
	    
	    int bunnyTag;
	    float bunnyDensity;
	    float bunnyFriction;
	    float bunnyRestitution;
	    float bunnyElasticity;
	    String bunnyImageName;
	    String bunnyBodyType;
	    
	    int waterTubTag;
	    float waterTubDensity;
	    float waterTubFriction;
	    float waterTubRestitution;
	    float waterTubElasticity;
	    String waterTubImageName;
	    String waterTubBodyType;
	    int waterTubStartAnimation;
	    int watertubEndAnimation;
	    float waterTubLeftsetTransformAngle;
	    float waterTubLeftsetTransformX;
	    float waterTubLeftsetTransformY;
	    float waterTubRightsetTransformX;
	    float waterTubRightsetTransformY;
	    float waterTubRightsetTransformAngle;
	    
	    int bgTag;
	    String bgImageName;
	    float bgXpos;
	    float bgYpos;
	    
	    int cannonTag;
	    String cannonImageName;
	    
	    int stoneTag;
	    String stoneImageName;
	    float stoneDensity;
	    float stoneFriction;
	    float stoneRestitution;
	    float stoneElasticity;
	    String stoneBodyType;
	    
	    
	    ArrayList<BodyInfo> getLevelDataFromXml = new ArrayList<BodyInfo>();

	/**
	 * Handles each Cannon element: stores its required imagename in cannonImageName, overwriting
	 * any earlier value, and shows it in a long toast. The toast is built on the UI thread because
	 * the parser calls this loader on whatever thread called loadLevel. The Runnable reads the
	 * field when it runs, so it shows the name stored last by then.
	 */
	IEntityLoader CannanLoader = new IEntityLoader() {

     @Override
     public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) 
     {
    	 cannonImageName = SAXUtils.getAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_IMAGENAMECAN);
		
    	 parentActivity.runOnUiThread(new Runnable() {
    		    public void run() 
    		    {
    		    	 Toast.makeText(parentActivity, "BackGround Name :"+cannonImageName, Toast.LENGTH_LONG).show();
    		     }
    		});
    	
    	 return null;
     }
 };
 
 /**
  * Same pattern for Stone elements, writing stoneImageName; the toast uses the same "BackGround
  * Name :" label as the background loader.
  */
 IEntityLoader StoneLoader = new IEntityLoader() {

     @Override
     public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) 
     {
    	 stoneImageName = SAXUtils.getAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_IMAGENAMESTONE);
     	
    	 parentActivity.runOnUiThread(new Runnable() {
 		    public void run() 
 		    {
 		    	 Toast.makeText(parentActivity, "BackGround Name :"+stoneImageName, Toast.LENGTH_LONG).show();
 		     }
 		});
     
    	 return null;
     }
 };
 
 /**
  * Handles each WaterTub element by reading six required attributes; SAXUtils's OrThrow getters
  * throw when one is missing, and that exception ends the parse and reaches the catch in
  * loadLevel.
  */
 IEntityLoader WaterTubLoader = new IEntityLoader() {

     @Override
     public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) 
     {
    	 BodyInfo info  =  new BodyInfo();
         
    	 
    	 final String imageName = SAXUtils.getAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_IMAGENAME);
    	 info.setImagename(imageName);
   	 
         
    	 final int tag = 	SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_TAG);
    	 info.setTag(tag);
       	 
       final boolean sprite = 	 SAXUtils.getBooleanAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_ANIMATEDSPRITE);
         info.setAnimatedSprite(sprite);
       	 
       	 
       
       	 final boolean body = SAXUtils.getBooleanAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_BODYCREATE);
       	 info.setBodyCreate(body);
       
       	 
       	 final float friction = SAXUtils.getFloatAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_FRICTION);
       	 info.setFriction(friction);
       
       	 
       	 // density is final so the anonymous Runnable below can capture it.
       	 final float density = SAXUtils.getFloatAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_DENSITY);
       	
    	 parentActivity.runOnUiThread(new Runnable() {
 		    public void run() 
 		    {
 		    	 Toast.makeText(parentActivity, "Method calling" +density, Toast.LENGTH_LONG).show();
 		     }
    	 });
    	 return null;
     }
 };
	
	  
	/**
	 * Builds a new LevelLoader on every call and reads level/Level<levelID>.xml from the app
	 * assets, so levelID 3 gives level/Level3.xml. All loaders must be registered before
	 * loadLevelFromAsset, because the parser dispatches each element by its exact name as it reads
	 * it; an element whose name has no registered loader is handled by no code here.
	 */
	public void loadLevel(final int levelID, final Scene s)
	{
		final LevelLoader levelLoader = new LevelLoader();
		levelLoader.setAssetBasePath("level/");
	
		
		
		// The root "level" element must carry integer width and height; reading them makes a level
		// file without either fail, and the posted Runnable does nothing.
		levelLoader.registerEntityLoader("level", new IEntityLoader() {

        @Override
        public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) 
        {
       	 final int width = SAXUtils.getIntAttributeOrThrow(pAttributes, "width");
       	 final int height = SAXUtils.getIntAttributeOrThrow(pAttributes, "height");
       	 parentActivity.runOnUiThread(new Runnable() {
    		    public void run() 
    		    {
    		     }
        	 });
        
        	 return null;
        	
        }
    });    
		
		// Bunny elements are matched by this literal name; their imagename is held in a local, so
		// each log line and toast shows its own element's name.
		levelLoader.registerEntityLoader("Bunny", new IEntityLoader() {

	        @Override
	        public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) 
	        {
	        	
	       	 final String imageName = SAXUtils.getAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_IMAGENAME);
	       	
	       	 Log.i("Show","ImageName"+imageName);
	       	 parentActivity.runOnUiThread(new Runnable() {
	    		    public void run() 
	    		    {
	    		    	 Toast.makeText(parentActivity, "Method calling" +imageName, Toast.LENGTH_LONG).show();
	    		     }
	    	 });
	         return null;
	        }
	    }); 
		
		
		// Unlike Bunny, the background name goes to the bgImageName field, so after parsing it
		// holds the last background element's name.
		levelLoader.registerEntityLoader(TAG_ENTITYBG, new IEntityLoader() {

	        @Override
	        public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) 
	        {
	        	
	        	 bgImageName = SAXUtils.getAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_IMAGENAMEBG);
	       	
	       	 Log.i("Show","ImageName"+bgImageName);
	       	 parentActivity.runOnUiThread(new Runnable() {
	    		    public void run() 
	    		    {
	    		    	 Toast.makeText(parentActivity, "BackGround Name :"+bgImageName, Toast.LENGTH_LONG).show();
	    		     }
	    	 });
	         return null;
	        }
	    }); 
		
		// The remaining three element names reuse the loaders held in fields, so one loader
		// instance serves every element of its name.
		levelLoader.registerEntityLoader(TAG_ENTITYCANNON, CannanLoader);
		
		levelLoader.registerEntityLoader(TAG_ENTITYSTONE, StoneLoader);
		
		levelLoader.registerEntityLoader(TAG_ENTITY, WaterTubLoader);
		
				// Any exception from opening or parsing the asset, such as a missing Level file or
				// a missing required attribute, is caught here and only printed, so the caller
				// gets no signal that loading failed.
				try {
				levelLoader.loadLevelFromAsset(parentActivity.getAssets(), "Level"+levelID+".xml");
			} catch (Exception e) {
				
				e.printStackTrace();
			}
		
	}
	
}
