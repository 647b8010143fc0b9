/*
 * Keeps one shared manager that owns the menu, play, game-over and level scene objects, loads
 * their resources on demand and switches the engine between them. Callers obtain it through
 * getInstance. Each load*Resource method loads its scene's resources at most once by checking
 * isResourceLoaded, and each create*Scene method returns that scene object's loadScenes result.
 * The splash texture is loaded here directly rather than through a scene object.
 */
package com.fenlenex.manager;

import com.fenlenex.crazy.bunny.SplashScreen;
import com.fenlenex.scene.GameOver;
import com.fenlenex.scene.LevelScene;
import com.fenlenex.scene.MyMenu;
import com.fenlenex.scene.PlayGame;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class SceneManager 
{

	private BaseGameActivity activity;

	private static SceneManager instance;   
	private Scene splash;  

	private Engine engine ;  

	    private AllScenes currentScene;

	    // TODO create splash scene
private MyMenu menu;
	    private PlayGame playGame ;
	    private GameOver gameOver;
	    
	    private LevelScene levelScene;
	    // TODO create rest of the game scenes from enum

	    private Camera camera;

	    public enum AllScenes 
	    {
	  
	    	SPLASH,
			MENU,
			GAME
	    }

	    /**
	     * Lazily creates the single instance on the first call; the activity passed on later calls
	     * is ignored, so the first caller's activity is used for as long as the static instance
	     * lives.
	     */
	    public static SceneManager getInstance(BaseGameActivity act) 
	    {
	        if (instance == null) 
	        {
	            instance = new SceneManager(act);
	        }

	        return instance;
	    }

	    private SceneManager(BaseGameActivity act) 
	    {
	        activity = act;
	        engine = act.getEngine();
	        // The activity must be a SplashScreen, otherwise this cast throws ClassCastException
	        // and no instance is created.
	        SplashScreen sp = (SplashScreen) act;
	        menu = new MyMenu(sp,activity);
	        playGame = new PlayGame(activity,activity);
	        gameOver = new GameOver(activity,activity);
	          levelScene = new LevelScene(activity,activity);
	        // TODO initialize rest of the fields
	    }

	    // get resources for splash screen
	    public void loadSplashResources() 
	    {
		        // Sets the factory's shared, static asset base path, so later createFromAsset
		        // calls elsewhere also resolve names under gfx/ until it is changed.
		        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		        // A 1280x720 atlas with the splash image placed at its top-left corner (0, 0).
		        splashTA = new BitmapTextureAtlas(activity.getTextureManager(),1280,720);
		        splashTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTA, activity,"splash_screen.png", 0, 0);

		        splashTA.load();
	        
	    }
	    
	   
	    
	    public void loadPlayGameResource()
	    {
	    		
	    		// The flag check makes repeated calls cheap and keeps resources from being loaded
	    		// twice; the menu, game-over and level loaders below use the same guard.
	    		if(!playGame.isResourceLoaded())
	            {
	            	playGame.loadResource();
	            	
	            }
	    }
	    // get resources for game menu
	    public void loadMenuResource() 
	    {
	    	
	    		if(!menu.isResourceLoaded())
	            {
	            	menu.loadResource();
					
	            }
	    					
	    }
	    
	  public void loadGameOverResource()
	  {
		 if(!gameOver.isResourceLoaded())
         {
         gameOver.loadResource();
           }
	 }

	  public void loadLevelSceneResources()
	  {
		  if(!levelScene.isResourceLoaded())
          {
		  levelScene.loadResource();
          }
	  }
	 
	  public void loadHelpSceneResource()
	  {}
	   // create scenes
	    
	    // TODO create splash scene
	 
	    // create menu scene
	    public Scene createMenuScene() 
	    {
	    	
	    	return menu.loadScenes();
	    }

	    public Scene createPlayGameScene(int lev)
	    {
	    		
	    	return playGame.loadScenes(lev);
	    }
	    
	    public Scene createGameOverScene()
	    {
	    	 	
	    	return gameOver.loadScenes();
	    }
	    
	    
	    public Scene createLevelScene()
	    {
	    	
	    	 	
	    	return levelScene.loadScenes();
	    }
	    
	    
	 // TODO create rest of the game scenes

	    public AllScenes getCurrentScene() 
	    {
	        return currentScene;
	    }

	    /**
	     * Stores the choice first, then shows the matching scene: MENU and GAME swap the engine's
	     * scene to the menu or play object, while SPLASH only updates currentScene and leaves the
	     * engine's scene unchanged.
	     */
	    public void setCurrentScene(AllScenes currentScene) 
	    {
	        this.currentScene = currentScene;
	        switch (currentScene) 
	        {

	            case MENU:
	            	 engine.setScene(menu);
	                break;
	            case GAME:
	            	 engine.setScene(playGame);
	                break;
	            default:
	                break;
	        }
	    }

	    private BitmapTextureAtlas splashTA;
	    private ITextureRegion splashTR;
	   

	    private BuildableBitmapTextureAtlas mBitmapTextureAtlasPlayButton;
	    private ITextureRegion mFace1TextureRegionPlayUnpressed;
	    private ITextureRegion mFace2TextureRegionPlayPressed;
	    
	    private BitmapTextureAtlas menuTA;
	    private ITextureRegion menuTR;

	    private BitmapTextureAtlas mBitmapRank;
	    private ITextureRegion mRankTextureRegion;
}
