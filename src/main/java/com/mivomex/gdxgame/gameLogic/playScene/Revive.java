/*
 * Presents the revive options shown after the player's role goes down and falls through to
 * toSettlement() when the player gives up or the countdown bar empties. The constructor dims the
 * screen, then either revives at once when PlayData.vipBirth is set or builds a panel through
 * refreshGroup(), which picks the VIP-support layout or the regular one with a diamond-paid or
 * rewarded-video revive. Purchases finish asynchronously: act() polls GMessage.isBuyIDSuccess each
 * frame and reacts to codes 6 and 1. The static flags reviveNum, isADBirth, isVipFreeBirth and
 * barStopAction are shared across instances, and fuhuo() runs the common revive sequence that ends
 * in free().
 */
package com.mivomex.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.spineActor.Role;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;
import com.mivomex.gdxgame.gameLogic.uiGroup.secondConfig;

public abstract class Revive extends GGroupEx{
	
	/**
	 * Holds the current panel; each refresh clears and refills it, so only one layout's children
	 * exist at a time.
	 */
	private Group revive;
	/**
	 * Touchable dimming layer that absorbs taps behind the dialog; it fades to 0.7 alpha on open
	 * and is disabled and faded out in fuhuo().
	 */
	private MyImage mengban;
   /**
    * Static pause switch for the countdown bar, set while a purchase prompt or video ad is pending
    * and cleared when it resolves.
    */
   public static boolean barStopAction;
    /**
     * Remaining visible width of the countdown bar in pixels; each step of the bar action
     * subtracts 1.
     */
    private float length;
    /**
     * Once a video-ad revive has succeeded, the regular panel offers the diamond revive instead of
     * another ad.
     */
    public  static boolean isADBirth;
    
    /**
     * Static count of diamond revives bought, used as the index into costNum.
     */
    public  static int reviveNum;
    /**
     * Diamond price per paid revive: 20 for the first, 50 for the second, 100 for the third;
     * refreshBirth keeps 100 once reviveNum reaches 3.
     */
    public int[] costNum={20,50,100};
    
    public static boolean isVipFreeBirth;//是否使用过Vip免费复活
    public Revive() {
    	barStopAction=false;
    	// Resets the purchase result code so act() does not react to a result left over from
    	// before this dialog opened.
    	GMessage.isBuyIDSuccess=-1;
    	revive=new Group();
    	mengban=new MyImage(584);
    	mengban.setTouchable(Touchable.enabled);
    	mengban.addAction(Actions.sequence(
    			Actions.alpha(0),
    			Actions.alpha(0.7f, 0.3f)
    			));
    	this.addActor(mengban);
    	this.addActor(revive);
    	
    	
    	
    	
    	
    	// The flag is consumed here so the next dialog shows a panel; the dim layer is hidden and
    	// a particle effect plays at (300, 200) before reviving.
    	if(PlayData.vipBirth){
    		PlayData.vipBirth=false;
            MyParticleTools.getGAp(57).create(300, 200,this);
            mengban.setVisible(false);
			fuhuo();
		}else {
			refreshGroup();
		}
    	
	}
    
    /**刷新复活界面 */
    public void refreshGroup() {
		// Clearing first keeps the x and no buttons from stacking one panel on top of another.
		revive.clearChildren();
		// The regular layout is used when the player owns VIP support or the free VIP revive is
		// already used or dismissed; otherwise the VIP offer is shown.
		if(MyData.gameData.isBirthVIP()||isVipFreeBirth){
			refreshBirth();
		}else {
			refreshBirthVip();
		}
	}
    
	private void refreshBirth() {
		

        // Pop-in: scales from 0 to 1 about (640, 360) with swingOut over 0.3 s.
        revive.setOrigin(640, 360);
        revive.setScale(0);
        revive.addAction(Actions.scaleTo(1, 1, 0.3f,Interpolation.swingOut));

        MyImage base=new MyImage(542,640,360,4);

        MyImage tile=new MyImage(121,640,300,4);

        MyImage diambase=new MyImage(122,640,220,4);

       //钻石数量
        GNumSprite diamnum=new GNumSprite(253,(int)MyData.gameData.getDiamond(),-3,(byte)4){
            @Override
            public void act(float delta) {
                super.act(delta);
                // Re-reads the balance each frame so the figure follows diamonds bought while the
                // dialog is open.
                this.runNum((int)MyData.gameData.getDiamond());
            }
        };
        diamnum.setPosition(664,220);

        MyImgButton x=new MyImgButton(538,864,198,"x",4);
        x.addListener(new MyInputListener(){

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Declining opens the second confirmation, and the flag makes a later
                // refreshGroup() take the regular layout.
                isVipFreeBirth=true;
                refreshSecond();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(62);
                return true;
            }
        });

		// Example: reviveNum 0 gives 20, 1 gives 50, and 5 stays at the default 100.
		int cost=100;
		if(reviveNum<costNum.length){
			cost=costNum[reviveNum];
		}

        GNumSprite numSprite=new GNumSprite(252,cost,-3,(byte)4);
        numSprite.setPosition(640,472);

        MyImgButton fuhuo=new MyImgButton(125,640,460,"fuhuo",4);
		final int costValue=cost;
        fuhuo.addListener(new MyInputListener(){

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The bar is paused before the balance check so the countdown cannot run out while
                // the buy prompt is up; "no" resumes it, and a finished purchase resumes it
                // through act() code 1.
                barStopAction=true;
                if(MyData.gameData.getDiamond()<costValue){
                    MyHit.hint("钻石不足!",Color.WHITE,75);

                    GStage.addToUILayer(GUILayer.top,new secondConfig("是否花费5元购买60钻石？") {

                        @Override
                        public void yes() {
                        	GMessage.send(1);
                        }

                        @Override
                        public void no() {
                            barStopAction=false;

                        }
                    });

                }else {
                    // Increasing reviveNum makes the next revive this session cost the next price
                    // tier.
                    MyData.gameData.addDiam(-costValue);
                    reviveNum++;
                    fuhuo();
				/*统计代码*/
                    GMain.tkInterface.onPurchase("复活"+costValue+"钻石",1,costValue);
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            	GSound.playSound(61);
                return true;
            }
        });


        MyImage barbase=new MyImage(124,640,360,4);

        MyImage bar=new MyImage(123,640,358,4);

        //添加动作
        addReviveAction(bar);

        //复活
        MyImgButton fuhuoAD=new MyImgButton(139,640,460,"fuhuoD",4);
        fuhuoAD.addListener(new MyInputListener(){

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Clearing the bar's actions keeps the countdown from reaching toSettlement while
                // the video plays; fail and cancel call addReviveAction again, which also restores
                // length to the bar's full width.
                bar.clearActions();
                barStopAction=true;
                MyUItools.TD_GuangGao("点击复活广告");
                MyADTools.showViodelAd(new ShowAdCallBack() {
                    @Override
                    public void success() {
                        // Set before fuhuo() so any later revive offers diamonds instead of
                        // another video.
                        isADBirth=true;

                        fuhuo();

                        barStopAction=false;
                    }

                    @Override
                    public void fail() {
                        addReviveAction(bar);
                        barStopAction=false;
                    }

                    @Override
                    public void cancel() {
                        addReviveAction(bar);
                        barStopAction=false;
                    }

                },2);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            	GSound.playSound(61);
                return true;
            }
        });

        //准备复活显示的组件
        revive.addActor(base);
        revive.addActor(tile);
        revive.addActor(x);
        revive.addActor(barbase);
        revive.addActor(bar);

        // The ad button appears only when MyADTools.isNoAandBestirAd() holds and no ad revive has
        // happened yet; otherwise the diamond button, its price and the balance are shown.
        if(MyADTools.isNoAandBestirAd()&&!isADBirth) {
            revive.addActor(fuhuoAD);
        }else {
            revive.addActor(fuhuo);
            revive.addActor(numSprite);
            revive.addActor(diambase);
            revive.addActor(diamnum);
        }
		

	}
	
	private void refreshBirthVip() {
		revive.setOrigin(640, 360);
		revive.setScale(0);
		revive.addAction(Actions.scaleTo(1, 1, 0.3f,Interpolation.swingOut));
		
		
		MyImage base=new MyImage(128, 580, 350, 4);

		
        // Dismissing marks the VIP free revive as used and rebuilds, which then takes the regular
        // layout.
        MyImgButton x=new MyImgButton(538, 864,214,"x",4);
        x.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isVipFreeBirth=true;
				refreshGroup();
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(62);
				return true;
			}
		});
        
        revive.addActor(base);
        
        MyImgButton fuhuoVIP;
        // When free charges remain, the x button is not added, so the free-revive panel has no
        // close button.
        if(MyData.gameData.getVipRebirthTimes()>0&&!isVipFreeBirth){//当免费次数大于0时，显示免费复活
        	fuhuoVIP=new MyImgButton(130,710,450,"fuhuo",4);
		}else {//显示付费复活
			fuhuoVIP=new MyImgButton(129,710,450,"fuhuo",4);
			revive.addActor(x);
		}
        fuhuoVIP.standOut(1.1f);
        fuhuoVIP.addListener(new MyInputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Checked again at touch time; a free revive calls addVipRebirthTimes() and sets
				// isVipFreeBirth so the free offer does not come back.
				if(MyData.gameData.getVipRebirthTimes()>0&&!isVipFreeBirth){
					MyData.gameData.addVipRebirthTimes();
					isVipFreeBirth=true;
					PlayData.vipBirth=false;
					MyParticleTools.getGAp(57).create(300, 200,Revive.this);
					fuhuo();
				}else {
                    // When getAB() returns 0, a confirmation dialog comes first; otherwise request
                    // 6 is sent directly, and success arrives through act() code 6.
                    if(GMain.payInter.getAB()==0){
                        GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费10元购买金宝的支援") {

                            @Override
                            public void yes() {
                                GMessage.send(6);
                            }
                        });
                    }else {
                        //直接购买支援
                        GMessage.send(6);
                    }

				}

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(61);
				return true;
			}
        });
        
        
        
        revive.addActor(fuhuoVIP);
        
	}
	
	/**
	 * Each successful ad adds one to the progress counter; at 3 it grants VIP support, writes
	 * record 0 and sets code 6 so act() revives on the next frame, and below 3 the panel is
	 * rebuilt through refreshGroup().
	 */
	public void addRirthVipMessADButton(){
		
		MyImgButton get=new MyImgButton(132, 710,450,"get",4);
		
		// The label shows the current count followed by "/3", for example "1/3".
		final GNumSprite cost=new GNumSprite(133, (int)MyData.gameData.getPp_birthvip()+"/3","/", 0, 4);
		cost.setPosition(get.getX(), get.getY()+10);
		get.addListener(new MyInputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				
				MyADTools.showViodelAd(new ShowAdCallBack() {
					
					@Override
					public void success() {
						MyData.gameData.addPp_birthvi();
						if(MyData.gameData.getPp_birthvip()>=3){
							MyData.gameData.setBirthVIP(true);
							GRecord.writeRecord(0, MyData.gameData);
							MyHit.hint("恭喜获得金宝的支援",Color.WHITE,70);
							GMessage.isBuyIDSuccess=6;
						}else {
							refreshGroup();
						}
						
						
						
					}
					
					@Override
					public void fail() {
						
					}
					@Override
					public void cancel() {
						MyADTools.hintADCancel();
					}
				}, 0);
				
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(61);
				return true;
			}
		});
		
		
		revive.addActor(get);
		revive.addActor(cost);
	}
	

	
	@Override
	public void act(float delta) {
		super.act(delta);
		// Code 6 means VIP support was gained, either bought or earned through ads; it is reset to
		// -1 first so the revive runs once.
		if(GMessage.isBuyIDSuccess==6){
			GMessage.isBuyIDSuccess=-1;
			PlayData.vipBirth=false;
	        MyParticleTools.getGAp(57).create(300, 200,this);
			fuhuo();
		}
		
		
		// Code 1 means the diamond purchase finished: the bar is unpaused and its length set to
		// 220, so the countdown resumes from 220 steps.
		if(GMessage.isBuyIDSuccess==1){
			GMessage.isBuyIDSuccess=-1;
			barStopAction=false;
			length = 220;
		}
	}
	

	/**添加计时进度条*/
	public void addReviveAction(final MyImage bar){

        // Starts from the bar's full width; a 300-pixel bar takes 300 steps to empty.
        length = bar.getWidth();
        Action action=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				 if (length <= 0 || barStopAction) return false;
	                length -= 1;

	                // The clip keeps the full height and shows max(0, length) pixels of width from
	                // the region's origin.
	                bar.setClipArea(MyAssetsTools.getRegion(123).getRegionX(),
	                        MyAssetsTools.getRegion(123).getRegionY() - bar.getHeight(),
	                        Math.max(0, length), bar.getHeight());
	                // An empty bar counts as giving up: everything is resumed and settlement
	                // starts.
	                if (length <= 0) {
	                	MyUItools.setALLRun();
	                    toSettlement();
	                }
	                return true;
			}
		});

        bar.addAction(Actions.repeat(RepeatAction.FOREVER,action));
 
	}
	
	/**
	 * Resumes the game and releases the dim layer; the panel fades while scaling to 0.1, then
	 * Role.reBirth() runs, the panel hides, and after 2 s free() is called.
	 */
	public void fuhuo(){
		MyUItools.setALLRun();
        mengban.setTouchable(Touchable.disabled);
        mengban.addAction(Actions.alpha(0,0.3f));
		Action reBirthAction=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				Role.reBirth();
				revive.setVisible(false);
				return true;
			}
		});
		Action delay=Actions.delay(2);

		 Action freeAction=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				free();
				return true;
			}
		});
        Action scaleDownAction=Actions.scaleTo(0.1f, 0.1f,0.3f,Interpolation.swingOut);
        
        Action fadeAction=Actions.alpha(0,0.3f);
		
		// The fade runs alongside the sequence, so the panel is already fading while it shrinks,
		// before the rebirth step runs.
		revive.addAction(Actions.parallel(
				fadeAction,
				Actions.sequence(
						scaleDownAction,
						reBirthAction,
						delay,
						freeAction
						)
				));
	}
	
	
	
	/**复活第二次确认界面*/
	public void refreshSecond(){
		// Second confirmation after x: yes resumes the game and goes to settlement, and no
		// rebuilds through refreshGroup(), which brings a new countdown bar at full width.
		revive.clearChildren();
		MyImage base=new MyImage(542, 640, 360, 4);
		MyImage tile=new MyImage(127, 640, 285, 4);
		MyImgButton yes=new MyImgButton(540, 760, 450, "yes",4);
		MyImgButton no=new MyImgButton(539, 520, 450, "no",4);
		
        yes.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyUItools.setALLRun();
				toSettlement();
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
        no.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				refreshGroup();
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
        
        
        
        revive.addActor(base);
        revive.addActor(tile);
        revive.addActor(yes);
        revive.addActor(no);
		
	}
	
	/**
	 * Subclass hook called when the player gives up or the countdown bar empties.
	 */
	public abstract void toSettlement();
    
    
}
