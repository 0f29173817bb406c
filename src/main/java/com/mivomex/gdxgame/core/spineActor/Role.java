/*
 * Player character drawn as a spine animation, with movement driven by RoleAnimation and hit tests
 * by RoleCollision, both built in the constructor around this actor. A new role slides in from the
 * left, records its id in PlayData and calls addCaiHong and eat_roleShield on Rank.gameItem.
 * addNewRole and reBirth also reset items and grant 5 s of invincibility. Death goes from toDead
 * to toDeath, which spends a shield or a free rebirth first, then plays an action sequence that
 * either brings in the next role or stops the map and sets PlayData.toRevive. Each act refreshes
 * the collision rectangle from the skeleton bounds.
 */
package com.mivomex.gdxgame.core.spineActor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction.GActInterface;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.tools.GShapeTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GGameLayer;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.map.MyMap;
import com.mivomex.gdxgame.gameLogic.map.MyRankMap;
import com.mivomex.gdxgame.gameLogic.playScene.GameItem;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;

public class Role extends SpineActor {
	private RoleAnimation roleAnimation;
	private RoleCollision roleCollision;

	/**
	 * Copied from roleSuperMode in the constructor.
	 */
	public int superMode;

	public RoleAnimation getRoleAnimation() {
		return roleAnimation;
	}

	public RoleCollision getRoleCollision() {
		return roleCollision;
	}

	/**
	 * Parallel arrays indexed by roleID, which must be 0 to 10. roleSpine gives the spine id and
	 * roleSuperMode the super-mode flag.
	 */
	public static int[] roleSpine = new int[]{40,66, 18,38 ,0, 39,  1, 67,37,41,68};
	public static int[] roleSuperMode = new int[]{1,0,0,1,0,0,1,1,1, 0,0};

	private boolean isDead;

	public boolean isDead() {
		return isDead;
	}

	public void setDead(boolean isDead) {
		this.isDead = isDead;
		// The death sound plays only on a true value, so clearing the flag in addNewRole and
		// reBirth is silent.
		if (isDead) {
			GSound.playSound(45);
		}
	}

	public Role(int roleID) {
		// roleID indexes both tables; PlayData.playingRoleID keeps the id for toDead's tutorial
		// check.
		super(roleSpine[roleID]);
		this.setDefaultMix(0);
		superMode = roleSuperMode[roleID];
		roleAnimation = new RoleAnimation(this);
		roleCollision = new RoleCollision(this);
		enter();
		PlayData.playingRoleID = roleID;
		Rank.gameItem.addCaiHong();
		Rank.gameItem.eat_roleShield();
	}

	public void enter() {
		// Starts off screen at x = -100 and moves 420 right over 1 s, ending at x = 320, the same
		// x that reBirth uses.
		this.setPosition(-100, 640);
		this.addAction(Actions.moveBy(420, 0, 1));
		Rank.gameItem.eat_wave();
	}

	public void toJump() {
		roleAnimation.toJump();

	}

	public void toSquat_down() {

		// Only records the pressed state for RoleAnimation to read: 1 while held, 0 on release.
		roleAnimation.squatPressedIndex = 1;
	

	}

	public void toSquat_up() {
		
		 roleAnimation.squatPressedIndex = 0;
	}

	public void toFly_down() {

		roleAnimation.flyDown();
	}

	public void toFly_center() {
		roleAnimation.flyCenter();
	}

	public void toFly_up() {
		roleAnimation.flyUp();
	}

	public void toDead() {
		if (PlayData.teachDead && GameItem.itemTime_big <= 0 && PlayData.playingRoleID == 0) {// 教学关卡死亡要特殊处理
			roleAnimation.teachDeath();
		} else {
			// The empty statement means death is ignored while any of these four timers is above
			// 0.
			if (GameItem.itemTime_super > 0 || GameItem.invincibleTime > 0 || GameItem.itemTime_power > 0 || GameItem.itemTime_big > 0)
				;
			else {
				toDeath();
			}
		}
	}

	public void toDeath() {
		// Priority: a shield absorbs the hit first, then a stored free rebirth, and only then a
		// real death; an already dead role is left alone.
		if (GameItem.roleShiled > 0) {
			Rank.gameItem.remove_roleShield();
		} else if (GameItem.itemFreeBirth > 0) {
			// 原地复活
			GameItem.itemFreeBirth--;
			toRebirth();
			 
		} else if (!isDead()) {
			MyUItools.TD_Dead(MyMap.map, MyRankMap.getMapSpeed());
			setDead(true);
			this.clearActions();
			Rank.toShakeScreen(6, -6);
			// Incremented before the next-role choice below, so the first death reads index 1.
			PlayData.deathTimes++;
			
			Action setDeath = roleAnimation.changeAnimationAction("death",false);
			Action move = Actions.moveBy(110, 0, 0.5f,Interpolation.sineOut);
			
			// Moves the role to y = 639 from any height: from y = 500 it travels 139 over 0.5 s.
			float offy=639 - this.getY();
			Action down = Actions.moveBy(0, offy, 0.5f, Interpolation.pow3Out);
 
			Action addNextRole =  GSimpleAction.simpleAction(new GActInterface() {
				
				@Override
				public boolean run(float delta, Actor actor) {
					if (PlayData.isFXB) {						
						Role.addNewRole(MyData.hdmsdata.roleGo.get(PlayData.deathTimes));
					}else
					{
						Role.addNewRole(MyData.gameData.getRoleSecondId());
					}
					return true;
				}
			});
			// An instant shift by the current map speed, repeated forever below so the body keeps
			// scrolling back with the map after the next role arrives.
			Action move1 = Actions.moveBy(- MyRankMap.getMapSpeed(),0);	
			
			Action stopMap = 		 GSimpleAction.simpleAction(new GActInterface() {
				
				@Override
				public boolean run(float delta, Actor actor) {
					MyRankMap.setMapSpeed(0);
					Rank.rankMap.bg.setPause(true);
					return true;
				}
			});
			Action move2 =  Actions.moveBy(300,0,1.2f,Interpolation.pow2Out);
			Action delay = Actions.delay(0.5f);
		 
			Action turn =  GSimpleAction.simpleAction(new GActInterface() {
				
				@Override
				public boolean run(float delta, Actor actor) {
					// Set about 1.7 s after stopMap stops the map: 1.2 s for move2 plus the 0.5 s
					// delay.
					PlayData.toRevive = true;
					return true;
				}
			});
			

			if (PlayData.isFXB) {				
				   // Next roles come from roleGo at index deathTimes, and the run ends once the
				   // index passes the list or the entry is -1. With roleGo of size 3, deaths 1 and
				   // 2 bring in roleGo[1] and roleGo[2], and death 3 stops the map.
				   if (PlayData.deathTimes >= MyData.hdmsdata.roleGo.size() || MyData.hdmsdata.roleGo.get(PlayData.deathTimes) == -1) {
			    	addAction(Actions.sequence(setDeath,stopMap,Actions.parallel(move2,down),delay,turn));
			    }else {
			    	addAction(Actions.sequence(setDeath, Actions.parallel(move,down),addNextRole ,Actions.repeat(-1,move1)));
				}
			}else
			{
               // With deathTimes already incremented, only the first death (count 1 when starting
               // from 0) swaps to the second role, and only if one is set; otherwise the map stops
               // and revival starts.
               if (PlayData.deathTimes < 2 && MyData.gameData.getRoleSecondId() != -1) {
            	   addAction(Actions.sequence(setDeath, Actions.parallel(move,down),addNextRole ,Actions.repeat(-1,move1)));
               }
            else {
            	addAction(Actions.sequence(setDeath,stopMap,Actions.parallel(move2,down),delay,turn));			
			}
		 }

		}

	}

	public void toRebirth() {
		// The same fall as toDeath but without counting a death; once the map stops and 0.5 s
		// passes, reBirth restores this role in place.
		if (!isDead()) {
			setDead(true);
			this.clearActions();
			Rank.toShakeScreen(6, -6);
			Action setDeath = roleAnimation.changeAnimationAction("death",false);
			Action move = Actions.moveBy(110, 0, 0.5f,Interpolation.sineOut);

			Action stopMap = 		 GSimpleAction.simpleAction(new GActInterface() {
				
				@Override
				public boolean run(float delta, Actor actor) {
					MyRankMap.setMapSpeed(0);
					Rank.rankMap.bg.setPause(true);
					return true;
				}
			});
			Action delay = Actions.delay(0.5f);
			Action rebirth =  GSimpleAction.simpleAction(new GActInterface() {
				
				@Override
				public boolean run(float delta, Actor actor) {
					Role.reBirth();
					return true;
				}
			});
			float offy=639 - this.getY();
			Action down = Actions.moveBy(0, offy, 0.5f, Interpolation.pow3Out);
			this.addAction(Actions.sequence(setDeath, Actions.parallel( move,down),stopMap, delay,rebirth));
		}
	}
	
    //获得新角色
	public static void addNewRole(int name){
		// The constructor already runs enter; collision needs the current map before the first
		// jump.
		Role role = new Role(name);
		role.getRoleCollision().setMap(Rank.rankMap.map);
		role.toJump();
		GStage.addToGameLayer(GGameLayer.map, role);
		Rank.gameItem.reset();
		// Rank.role must point at the new role before the setDead call below, which goes through
		// Rank.role.
		Rank.role = role;
		GameItem.invincibleTime = 5f;
		GameItem.itemTime_futi = 5f;
		GameItem.isAddInvincibleAction = false;
		Rank.role.setDead(false);
		MyUItools.playRoleSound(name);
	}
	//原地复活  (享受5秒无敌）
	public static void reBirth() {
		Rank.gameItem.reset();
		// Restores the speed kept by getTempMapSpeed, since stopMap set the map speed to 0.
		MyRankMap.setMapSpeed(MyRankMap.getTempMapSpeed());
		Rank.rankMap.bg.setPause(false);
		Rank.role.setDead(false);
		// Puts the role back at x = 320, y = 500 and re-adds the collision check action, since
		// clearActions in toRebirth removed the earlier actions.
		Rank.role.setPosition(320, 500);
		Rank.role.getRoleAnimation().changeAnimation(Rank.role, "move", false);
		Rank.role.getRoleCollision().setMap(Rank.rankMap.map);
		Rank.role.getRoleCollision().addCheckAction();
		Rank.role.toJump();
		GameItem.invincibleTime = 5f;
		GameItem.itemTime_futi = 5f;
		GameItem.isAddInvincibleAction = false;
	}

	@Override
	public void act(float delta) {
		 
		// Bounds are refreshed from the current skeleton pose before super.act, so collision uses
		// this frame's outline as x, y, width and height.
		bounds.update(getSkeleton(), true);
		float x1 = bounds.getMinX();
		float y1 = bounds.getMinY();
		float w1 = bounds.getWidth();
		float h1 = bounds.getHeight();
		roleCollision.setArea(new float[]{x1,y1,w1,h1});
	 	super.act(delta);
   
	}
	 @Override
	public void draw(Batch batch, float parentAlpha) {		 
		super.draw(batch, parentAlpha);
		if (GMain.isDebug) {
			// In debug mode the collision rectangle is outlined in green.
			GShapeTools.drawRectangle(batch, Color.GREEN, roleCollision.getArea()[0], roleCollision.getArea()[1], roleCollision.getArea()[2], roleCollision.getArea()[3], false);
		}
		 
	}

}
