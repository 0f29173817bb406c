/*
 * Runs the timed power-ups of a play session and their visual effects. Each eat_* method starts an
 * effect by setting a countdown in seconds and spawning particles or role actions. runItem, called
 * once per frame with the frame delta, counts each timer down to zero and undoes its effect when
 * it runs out. The timers are public statics, so every GameItem and any outside reader share one
 * set, and the constructor zeroes them for a new run. Several effects also scan the map's image
 * and sprite groups each frame to pull in pickups, duplicate them or turn obstacles into coins.
 */
package com.mivomex.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.action.exAction.MyDegreeAction;
import com.mivomex.gdxgame.core.action.exAction.MyMagnetAction;
import com.mivomex.gdxgame.core.action.exAction.MyMagnetActionPet;
import com.mivomex.gdxgame.core.action.exAction.MyTrackAction;
import com.mivomex.gdxgame.core.actor.MyPoolImage;
import com.mivomex.gdxgame.core.actor.MyPoolSprite;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.exSprite.particle.GParticleSprite;
import com.mivomex.gdxgame.core.exSprite.particle.GParticleSystem;
import com.mivomex.gdxgame.core.spineActor.RoleAnimation;
import com.mivomex.gdxgame.core.spineActor.SpineItem;
import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.map.MyMap;
import com.mivomex.gdxgame.gameLogic.map.MyRankMap;

public class GameItem {
	/**
	 * Timers hold seconds left; the run_* methods lower them by the frame delta and clamp them at
	 * 0, and 0 means the effect is off.
	 */
	public static float itemTime_wave;//冲击波1 
	public static float itemTime_magnet;//磁铁   2 
	public static float itemTime_double;//双倍奖励3
	
	/**
	 * Whether the alpha blink for the current invincibleTime has been added; clearing it makes
	 * run_invincible add a new blink sized to the new time.
	 */
	public static boolean isAddInvincibleAction;
	public static float invincibleTime;
	
	public static float itemTime_big;//变大4
	
	public static float itemTime_power;//加速pig
	public static float itemTime_super;//必杀
	
	/**
	 * Set from initItemSuperTime, eat_power and run_super; in this class it is only counted down.
	 */
	public static float itemTime_futi;
	
	/**
	 * World position of the role's "x" bone, refreshed at the end of each runItem; effects spawned
	 * before the first frame start at 0,0.
	 */
	public float rolePX, rolePY;
	//免费重生道具
	public static float itemFreeBirth;

	/**
	 * 1 while role 10 holds its shield, set by eat_roleShield and cleared by remove_roleShield.
	 */
	public static int roleShiled;
	public static boolean isShiled;
	
	//初始
	public GameItem() {
		// These statics are shared, so building a new GameItem resets the state any earlier
		// instance left behind.
		itemTime_wave = 0;
		itemTime_magnet = 0;
		itemTime_double = 0;
		invincibleTime = 0;
		itemTime_big = 0;
		itemTime_power = 0;
		itemTime_super = 0;
		itemTime_futi = 0;
		itemFreeBirth = 0;
		roleShiled = 0;
		isShiled = false;
		
		if (magnet!=null) {
			magnet.free();
		}
		if (power!=null) {
			power.free();
		}
		if (superS!=null) {
			superS.free();
		}
		if (shiled!=null) {
			shiled.free();
		}
	}
	/**
	 * Ends a running super time at once and calls the map's over(), which run_super also calls
	 * when super time runs out.
	 */
	public void reset() {
		//离开
		if (itemTime_super>0) {
			itemTime_super = 0;
			Rank.rankMap.getMap().over();
		}
	}
	public void runItem(float delta) {
		// The order matters: run_big, run_power and run_super set invincibleTime after
		// run_invincible has run, so their blink starts on the next frame. run_super's 4 s shadow
		// time is already lowered by run_futi in the same frame.
		run_double(delta);
		run_wave(delta);
		run_magnet(delta);
		run_invincible(delta);
		run_big(delta);
		run_power(delta);
		run_super(delta);
		run_futi(delta);
		runRoleParticle();
	}
	
	public void runRoleParticle() {
		// Other methods read rolePX/rolePY as the spawn point for particles, so this runs last in
		// runItem, after the role has moved.
		rolePX = Rank.role.getSkeleton().findBone("x").getWorldX();
		rolePY = Rank.role.getSkeleton().findBone("x").getWorldY();
		if (caihong!=null) {
			caihong.setPosition(rolePX, rolePY);
		}
		if (shiled!=null) {
			shiled.setPosition(rolePX, rolePY);
		}
		if (magnet!=null) {
			if (Rank.pet!=null) {
				// With a pet, the magnet particle lives in the pet's own effect group (see
				// eat_magnet), so it stays at that group's origin instead of following the role.
				magnet.setPosition(0, 0);
			}else {
				magnet.setPosition(rolePX, rolePY);
			}
		}
		if (superS!=null) {
			superS.setPosition(rolePX, rolePY);
			superS.setOrigin(rolePX, rolePY);
		}
	}
	
	//新增彩虹效果
	public GParticleSprite caihong;
	public void addCaiHong() {
		// The old rainbow is always freed, so calling this again when role or ownership has
		// changed removes the effect.
		if (caihong!=null) {
			caihong.free();
			caihong = null;
		}
		if (PlayData.playingRoleID == 2 && MyData.gameData.isGetCaiHong()) {
			caihong = MyParticleTools.getGAp(18).create(rolePX, rolePY, Rank.group_effect_roleDown);
			caihong.setAttached(false);
		}
	}
	//新增护盾效果
	private GParticleSprite shiled;
	public void eat_roleShield() {
		// Only role 10 gets a shield.
		if (PlayData.playingRoleID==10) {
			roleShiled = 1;
			shiled = MyParticleTools.getGAp(54).create(rolePX, rolePY, Rank.group_ex_role);
			Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					shiled.setScale(Rank.role.getScaleX(), Rank.role.getScaleY());
					return true;
				}
			});
			// Repeats forever, copying the role's scale each frame so the shield grows and shrinks
			// with eat_big and run_big.
			shiled.addAction(Actions.repeat(-1, action));
		}
	}
	
	public void remove_roleShield() {
		roleShiled = 0;
		// Losing the shield grants 5 s of invincibility with a fresh blink.
		invincibleTime = 5f;
		isAddInvincibleAction = false;
		if (shiled!=null) {
			shiled.free();
			shiled = null;
		}
		// The break effect plays even when no shield sprite existed.
		MyParticleTools.getGAp(55).create(rolePX, rolePY, Rank.group_ex_role);
	}
	
	private GParticleSprite magnet;
	//吃到 磁铁 效果
	public void eat_magnet() {
		// Eating again restarts the timer at 5 s instead of adding to it, and the old particle is
		// freed so only one exists.
		itemTime_magnet = 5f;
		if (magnet!=null) {
			magnet.free();
			magnet = null;
		}
		if (Rank.pet!=null) {
			magnet = MyParticleTools.getGAp(8).create(0, 0, Rank.pet.getgEffectGroup());
		}else {
			magnet = MyParticleTools.getGAp(8).create(rolePX, rolePY, Rank.group_effect_role);
		}
	}
	
	//吃到 双倍 效果
	public void eat_double() {
		itemTime_double = 5f;
	}
	
	//超级子弹冲击波
	public void eat_wave() {
		itemTime_wave = 3f;
	}
	
	//超级子弹时间
	public void initItemSuperTime() {
		//超级子弹时间
		itemTime_super = MyUItools.roleLevBase[PlayData.playingRoleID] 
				+ MyData.gameData.getRoleLev()[PlayData.playingRoleID];
		//超级子弹保护时间
		invincibleTime = 0f;
		// For these roles the shadow outlasts super time by one second, e.g. 8 s super gives 9 s.
		if (PlayData.playingRoleID == 2 || PlayData.playingRoleID == 4 || 			PlayData.playingRoleID == 5 
				|| PlayData.playingRoleID == 9 || PlayData.playingRoleID == 10) {
			itemTime_futi = itemTime_super + 1;
		}
		// eat_power runs after the line above, so for role 4 its itemTime_futi of the super time
		// replaces super time + 1.
		if (PlayData.playingRoleID == 4) {
			eat_power(itemTime_super);
		}
	}
	
	private GParticleSprite superS, power;
	//超级子弹效果（开始）
	public void eat_super() {
		// A second super while one is active only restarts the timer; the map, animation and speed
		// changes below run once per super.
		if (itemTime_super>0) {
			initItemSuperTime();
		}else {
			//如果用户是否选择按住飞行
			if (RankUI.uIbutton.isTouchDown) {
				// The fly direction is taken from the held button at the moment super starts.
				RoleAnimation.flyIndex = 1;
			}else if (RankUI.uIbutton.isTouchUp) {
				RoleAnimation.flyIndex = -1;
			}else {
				RoleAnimation.flyIndex = 0;
			}
			//超级子弹时间
			initItemSuperTime();
			//change obstacle
			Rank.rankMap.getMap().toAN();
			//super角色，光效
			Rank.gameItem.addSuperParticle();
			//super子弹更换
			if (Rank.role.superMode==1) {
				// Mode 1 swaps the whole role animation; other modes layer "super1" on track 1 and
				// replace track 0 with the super variant of the current animation, keeping its
				// loop setting.
				Rank.role.getRoleAnimation().removeAction();
				Rank.role.getRoleAnimation().changeAnimation(Rank.role,"super1", false);
			}else {
				Rank.role.addAnimation(1, "super1", false, 0f);
				Rank.role.setAnimation(0,Rank.role.getRoleAnimation().getSuperAnimation(Rank.role.getRoleAnimation().getAnimationName()), Rank.role.getRoleAnimation().isLoop());
			}
			//super地图速度改变
			MyRankMap.setMapSpeed(MyRankMap.getMapSpeed()+2);
			//特效
			MyParticleTools.getGAp(7).create(640, 360, Rank.group_effect_ui);
			RankUI.refreshSkill = true;
		}
		
	}
	public void addSuperParticle() {
		if (superS!=null) {
			superS.free();
			superS = null;
		}
		GParticleSystem sys;
		// Only roles 0 and 6 get an aura; for others superS stays null and every later use is
		// skipped by its null check.
		switch (PlayData.playingRoleID) {
		case 0:
			sys = MyParticleTools.getGAp(9);
			superS = sys.create(rolePX, rolePY, Rank.group_ex_role);
			break;
		case 6:
			sys = MyParticleTools.getGAp(14);
			superS = sys.create(rolePX, rolePY, Rank.group_ex_role);
			break;
		default:
			break;
		}
	}
	
	//吃到 变大 效果
	public void eat_big() {
		itemTime_big = 5f;
		// Grows to 2.2 times over 0.4 s; run_big scales back to 1 when the timer ends.
		Rank.role.addAction(Actions.scaleTo(2.2f, 2.2f,0.4f,Interpolation.pow2In));
		if (superS!=null) {
			superS.addAction(Actions.scaleTo(2.2f, 2.2f,0.4f,Interpolation.pow2In));
		}
	}
	
	//吃到 加速 效果
	public void eat_power(float time) {
		itemTime_power = time;
		// The shadow time always matches the boost time, overwriting any earlier value.
		itemTime_futi = itemTime_power;
		// Sets an absolute speed of 11 rather than adding to the current one; run_power restores
		// getTempMapSpeed() at the end.
		MyRankMap.setMapSpeed(11);
		if (power!= null) {
			power.free();
			power = null;
		}
		power = MyParticleTools.getGAp(53).create(640, 360, MyRankMap.group_effect_stop);
	}
	
	//吃到 宝箱 效果
	public void eat_box(SpineItem item) {
		item.setAnimation(0, "getbox", false);
		PlayData.boxNum++;
		MyParticleTools.getGAp(1).create(item.getX(), item.getY(), MyRankMap.group_effect_move);
		// Subtracts the scrolled distance MyMap.runOverX (the offset changeObstacle adds to map
		// positions) before the box moves to the top UI layer.
		item.setPosition(item.getX()-MyMap.runOverX, item.getY());
		GStage.addToUILayer(GUILayer.top, item);
	}
	
	//磁铁效果结束
	public void run_magnet(float delta) {
		if (itemTime_magnet>0) {
			// The particle is freed only on the frame the timer crosses zero; later frames return
			// early below.
			itemTime_magnet = Math.max(0, itemTime_magnet-delta);
			if (itemTime_magnet<=0) {
				if (magnet!=null) {
					magnet.free();
					magnet = null;
				}
			}
		}
		if (itemTime_magnet<=0) {
			return;
		}
		//运行磁铁效果
		float x2;
		MyPoolImage img;
		MyPoolSprite imgs;
		SnapshotArray<Actor> imgExchildren = Rank.rankMap.getMap().getMapImgEx().getChildren();
		for (int i = 0; i < imgExchildren.size; i++) {
			// The exact class is compared, so subclasses of MyPoolImage are never pulled.
			if (imgExchildren.get(i).getClass()==MyPoolImage.class) {
				img = (MyPoolImage) (imgExchildren.get(i));
				int flag = img.getFlag();
				switch (flag) {
				case 2:
					// Screen x of the pickup's hit area: e.g. x 2000, area offset 20 and runOverX
					// 1200 give 820, under 850, so it is pulled in.
					x2 = img.getX()+img.getArea()[0]- Rank.rankMap.getMap().getRunOverX();
					boolean isIn;
					isIn = x2<850;
					if (isIn) {
						// The flag makes each pickup get one magnet action; clearActions first
						// drops whatever the pickup was doing.
						if (!img.isAddMagnetAction()) {
							img.clearActions();
							Action trackAction;
							if (Rank.pet!=null) {
								trackAction = new MyMagnetActionPet();
							}else {
								trackAction = new MyMagnetAction();
							}
							img.setAddMagnetAction(true);
							img.addAction(trackAction);
						}
					}
					break;
				default:
					break;
				}
				
			}
		}
		SnapshotArray<Actor> spirtExchildren = Rank.rankMap.getMap().getMapSpritEx().getChildren();
		for (int i = 0; i < spirtExchildren.size; i++) {
			if (spirtExchildren.get(i).getClass()==MyPoolSprite.class) {
				imgs = (MyPoolSprite) (spirtExchildren.get(i));
				int flag = imgs.getFlag();
				switch (flag) {
				case 2:
					x2 = imgs.getX()+imgs.getArea()[0]- Rank.rankMap.getMap().getRunOverX();
					boolean isIn;
					isIn = x2<850;
					if (isIn) {
						if (!imgs.isAddMagnetAction()) {
							imgs.clearActions();
							Action trackAction;
							if (Rank.pet!=null) {
								trackAction = new MyMagnetActionPet();
							}else {
								trackAction = new MyMagnetAction();
							}
							imgs.setAddMagnetAction(true);
							imgs.addAction(trackAction);
						}
					}
					break;
				default:
					break;
				}
				
			}
		}
	}
	
	//冲击波效果，具体冲击效果在角色动画里，只用时间处理
	public void run_wave(float delta) {
		itemTime_wave = Math.max(0, itemTime_wave-delta);
	}
	
	//变大效果
	public void run_big(float delta) {
		if (itemTime_big<=0) {
			return;
		}
		itemTime_big = Math.max(0, itemTime_big-delta);
		if (itemTime_big<=0) {
			invincibleTime = 2f;
			isAddInvincibleAction = false;
			Rank.role.addAction(Actions.scaleTo(1f, 1f, 0.3f, Interpolation.pow2In));
			if (superS!=null) {
				superS.addAction(Actions.scaleTo(1f, 1f, 0.3f, Interpolation.pow2In));
			}
		}
	}
	
	//无敌效果
	public void run_invincible(float delta) {
		if (invincibleTime<=0) {
			return;
		}
		invincibleTime = Math.max(0, invincibleTime-delta);
		if (invincibleTime>0) {
			if (!isAddInvincibleAction) {
				isAddInvincibleAction = true;
				// One pulse is two 0.1 s fades. The count is based on the time left after this
				// frame, less 4. E.g. 5 s minus a 0.016 s frame gives 4.984/0.2 = 24, less 4 = 20
				// pulses, so the blink stops about 1 s before invincibility ends.
				Rank.role.addAction(Actions.repeat((int)(invincibleTime/0.2f)-4, Actions.sequence(
						Actions.alpha(0.5f, 0.1f), Actions.alpha(1f, 0.1f))));
			}
		}
	}
	
	//双倍奖励效果，置换样式
	public void run_double(float delta) {
		// Unlike the other timers, this runs the scan every frame while active, because new
		// pickups keep scrolling into range.
		itemTime_double = Math.max(0, itemTime_double-delta);
		if (itemTime_double<=0) {
			return;
		}
		MyPoolImage img;
		float x2;
		int flag;
		SnapshotArray<Actor> imgExchildren = Rank.rankMap.getMap().getMapImgEx().getChildren();
		for (int i = 0; i < imgExchildren.size; i++) {
			if (imgExchildren.get(i).getClass()==MyPoolImage.class) {
				img = (MyPoolImage) (imgExchildren.get(i));
				flag = img.getFlag();
				// The range test uses the actor's own x, without the area offset the magnet scan
				// adds.
				x2 = img.getX()- Rank.rankMap.getMap().getRunOverX();
				if (flag==2 && x2<850) {
					// The original is marked so it is copied only once. The copy is marked too,
					// and when the loop reaches it later in the same pass (size is read on each
					// iteration), it is skipped.
					if (!img.isAddDouble()) {
						img.setAddDouble(true);
						MyPoolImage image = MyPoolImage.getInstance();
						image.setAddDouble(true);
						image.setTextureRegion(img.getTextureRegion());
						// The copy sits half a width right and half a height below the original.
						image.init(img.getX()+img.getWidth()/2f, img.getY()-img.getHeight()/2f, 0, 2);
						image.setCheckArea(null);
						image.setOrigin(image.getWidth()/2f, image.getHeight());
						Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								MyParticleTools.getGAp(3).create(image.getX()+image.getWidth()*2f/3f, 
										image.getY()+image.getHeight()*2f/3f, MyRankMap.group_effect_move);
								return true;
							}
						});
						// Pops from scale 0 to 1 over 0.3 s, then plays effect 3 once.
						image.addAction(Actions.sequence(Actions.scaleTo(0, 0), 
								Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut), 
								action2));
						image.setName(img.getName());
						Rank.rankMap.getMap().getMapImgEx().addActor(image);
					}
				}
			}
		}
	}
	//加速效果
	public void run_power(float delta) {
		if (itemTime_power<=0) {
			return;
		}
		itemTime_power = Math.max(0, itemTime_power-delta);
		if (itemTime_power<=0) {
			// Ending a boost gives 2 s of invincibility and a new blink, like the end of eat_big.
			invincibleTime = 2f;
			isAddInvincibleAction = false;
			MyRankMap.setMapSpeed(MyRankMap.getTempMapSpeed());
			if (power!= null) {
				power.free();
				power = null;
			}
		}
	}
	//超级子弹
	int[] random1PAK = {377,378,379,380,356,357};
	int[] random2PAK = {359,360,361,362,363,363,364,365};
	public void run_super(float delta) {
		if (itemTime_super<=0) {
			return;
		}
		if (itemTime_super>0) {
			// On the expiry frame the attraction scans below still run once before the wind-down
			// at the end.
			itemTime_super = Math.max(0, itemTime_super-delta);
			if (itemTime_super<=0) {
				Rank.rankMap.getMap().over();
				Rank.group_effect_ui.clearChildren();
				MyRankMap.setMapSpeed(MyRankMap.getTempMapSpeed());
				if (superS!= null) {
					superS.free();
					superS = null;
				}
			}
		}
		float x1,y1,w1,h1;
		float x2,y2,w2,h2;
		MyPoolImage img;
		MyPoolSprite imgs;
		int flag;
		x1 = Rank.role.getRoleCollision().getArea()[0];
		y1 = Rank.role.getRoleCollision().getArea()[1];
		w1 = Rank.role.getRoleCollision().getArea()[2];
		h1 = Rank.role.getRoleCollision().getArea()[3];
		boolean isIn;
		
		SnapshotArray<Actor> imgExchildren = Rank.rankMap.getMap().getMapImgEx().getChildren();
		for (int i = 0; i < imgExchildren.size; i++) {
			if (imgExchildren.get(i).getClass()==MyPoolImage.class) {
				img = (MyPoolImage) (imgExchildren.get(i));
				flag = img.getFlag();
				switch (flag) {
				case 2:
					x2 = img.getX()+img.getArea()[0]- Rank.rankMap.getMap().getRunOverX();
					y2 = img.getY()+img.getArea()[1];
					w2 = img.getArea()[2];
					h2 = img.getArea()[3];
					// Roles 3 and 10 pull every such pickup whose hit area is left of screen x
					// 1000, whatever its height.
					if (PlayData.playingRoleID==3 || PlayData.playingRoleID==10) {
						isIn = x2<1000;
					}else {
						// The pull box is the role's collision box widened around it: it starts
						// half a width left of x1 and spans twice the width. E.g. x1 300 and w1
						// 100 give 250 to 450.
						isIn = GTools.hit(x1-w1/2f, y1-h1/2f, w1*2, h1*2, x2, y2, w2, h2);
					}
					if (isIn) {
						if (!img.isAddMagnetAction()) {
							img.clearActions();
							Action trackAction;
							// Super always uses the plain magnet action, even when a pet is
							// present.
							trackAction = new MyMagnetAction();
							img.setAddMagnetAction(true);
							img.addAction(trackAction);
						}
					}
					break;
				default:
					break;
				}
				
			}
		}
		SnapshotArray<Actor> spirtExchildren = Rank.rankMap.getMap().getMapSpritEx().getChildren();
		for (int i = 0; i < spirtExchildren.size; i++) {
			if (spirtExchildren.get(i).getClass()==MyPoolSprite.class) {
				imgs = (MyPoolSprite) (spirtExchildren.get(i));
				flag = imgs.getFlag();
				switch (flag) {
				case 2:
					x2 = imgs.getX()+imgs.getArea()[0]- Rank.rankMap.getMap().getRunOverX();
					y2 = imgs.getY()+imgs.getArea()[1];
					w2 = imgs.getArea()[2];
					h2 = imgs.getArea()[3];
					if (PlayData.playingRoleID==3 || PlayData.playingRoleID==10) {
						isIn = x2<1000;
					}else {
						isIn = GTools.hit(x1-w1/2f, y1-h1/2f, w1*2, h1*2, x2, y2, w2, h2);
					}
					if (isIn) {
						if (!imgs.isAddMagnetAction()) {
							imgs.clearActions();
							Action trackAction;
							trackAction = new MyMagnetAction();
							imgs.setAddMagnetAction(true);
							imgs.addAction(trackAction);
						}
					}
					break;
				default:
					break;
				}
				
			}
		}
		
		
		
		if (itemTime_super<=0) {
			// Leaving super gives 4 s of invincibility with a new blink.
			invincibleTime = 4f;
			isAddInvincibleAction = false;
			if (Rank.role.superMode==1) {
				Rank.role.getRoleAnimation().changeAnimation(Rank.role,RoleAnimation.getMoveType(), true);
				// Only mode 1 sets a 4 s shadow here; other modes play "super_over" on track 1.
				itemTime_futi = 4f;//阴影
			}else {
				Rank.role.addAnimation(1,"super_over", false, 0f);
			}
		}
	}
	
	//变换障碍效果
	public void changeObstacle(Actor img) {
		// Each obstacle is converted at most once. Actors of other classes have no such flag and
		// are not guarded.
		if (img instanceof MyPoolImage) {
			if (((MyPoolImage) img).isAddZhuanHuan()) {
				return;
			}else {
				((MyPoolImage) img).setAddZhuanHuan(true);
			}
		}
		if (img instanceof MyPoolSprite) {
			if (((MyPoolSprite) img).isAddZhuanHuan()) {
				return;
			}else {
				((MyPoolSprite) img).setAddZhuanHuan(true);
			}
		}
		GParticleSystem sys;
		GParticleSprite particle;//设置旋转
		Action track;//旋转到中心，旋转到底
		if (PlayData.playingRoleID==1) {
			sys = MyParticleTools.getGAp(12);
			particle = sys.create(Rank.role.getX()+MyMap.runOverX, Rank.role.getY()+rolePY, MyRankMap.group_effect_move);
			// Role 1's particle flies to the obstacle and converts it when the track action
			// finishes. Other roles start the conversion after a 0.1 s delay while the particle is
			// still moving.
			track = MyTrackAction.absorb(img, 1400);
		}else {
			sys = MyParticleTools.getGAp(15);
			particle = sys.create(Rank.role.getX()+MyMap.runOverX, Rank.role.getY()+rolePY, MyRankMap.group_effect_move);
			particle.setTransform(true);
			track = MyDegreeAction.absorb(img.getX()+ img.getWidth()/2f, img.getY()+ img.getHeight()/2f);
		}
		particle.setAttached(false);
		Actions.moveTo(img.getX() + img.getWidth()/2f, 
				(float)(img.getY()+ img.getHeight()*Math.random()), 0.5f);
		if (PlayData.playingRoleID==8) {
			MyParticleTools.getGAp(16).create(img.getX() + img.getWidth()/2f, 
					img.getY()+ img.getHeight()/2f, MyRankMap.group_effect_move);
		}
		//动画结束逻辑、变成金币
		Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if (PlayData.playingRoleID==1) {
					MyParticleTools.getGAp(13).create(img.getX() + img.getWidth()/2f, 
							(float)(img.getY()+ img.getHeight()*Math.random()), MyRankMap.group_effect_move);
				}
				// Images are replaced over their full bounds; sprites only over their hit area,
				// offset from their position.
				if (img instanceof MyPoolImage) {
					changeToCoin(img.getX(), img.getY(), 
							img.getWidth(), img.getHeight(), 
							img.getName());
					((MyPoolImage)img).free();
				}
				if (img instanceof MyPoolSprite) {
					changeToCoin(img.getX() + ((MyPoolSprite)img).getArea()[0], 
							img.getY() + ((MyPoolSprite)img).getArea()[1], 
							((MyPoolSprite)img).getArea()[2], 
							((MyPoolSprite)img).getArea()[3], 
							img.getName());
					((MyPoolSprite)img).free();
				}
				// Counts one destroyed obstacle toward tasks.
				Task.save(Task.task.obstacle, 1);
				if (PlayData.playingRoleID==1) {
					particle.setAttached(true);
				}
				return true;
			}
		});
		if (PlayData.playingRoleID==1) {
			particle.addAction(Actions.sequence(track, action2));
		}else {
			particle.addAction(track);
			particle.addAction(Actions.sequence(Actions.delay(0.1f), action2));
		}
	}
	public void changeToCoin(float x, float y, float w, float h, String name) {
		int off = 60;
		// One coin per started 60 px cell: e.g. w 130 and h 70 give 3 columns times 2 rows = 6
		// coins.
		int num = ((int)(w/off)+1)*((int)(h/off)+1);
		int ra;
		int numW = (int)(w/off+1);
		for (int i = 0; i < num; i++) {
			MyPoolImage image = MyPoolImage.getInstance();
			if (PlayData.playingRoleID==1) {
				ra = random1PAK[GTools.getRandom(0, random1PAK.length-1)];
			}else {
				ra = random2PAK[GTools.getRandom(0, random2PAK.length-1)];
			}
			image.setTextureRegion(MyAssetsTools.getRegion(ra));
			// i%numW picks the column and i/numW the row, so that example places coins at x+0, 60,
			// 120 and y+0, 60.
			image.init(i%numW*off+x, i/numW*off+y, 0, 2);
			image.setCheckArea(null);
			image.setOrigin(image.getWidth()/2f, image.getHeight());
			Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					MyParticleTools.getGAp(3).create(image.getX()+image.getWidth()/2f, 
							image.getY()+image.getHeight()/2f, MyRankMap.group_effect_move);
					return true;
				}
			});
			image.addAction(Actions.sequence(Actions.scaleTo(0, 0), 
					Actions.scaleTo(1, 1, 0.1f, Interpolation.swingOut), 
					action2));
			image.setName(MyAssetsTools.getImageName(ra));
			// Name and score come from the drawn texture id, so each coin's value depends on its
			// picture.
			image.setScore(MyMap.getScore(ra));
			// Coins join the same group the magnet, double and super scans walk.
			Rank.rankMap.getMap().getMapImgEx().addActor(image);
		}
	}
	
	public void run_futi(float delta) {
		// Only counts down; the time itself is set by the super and boost code.
		if (itemTime_futi<=0) {
			return;
		}
		itemTime_futi = Math.max(0, itemTime_futi-delta);
	}
}
