/*
 * Builds an endless scrolling level out of tiled map segments and spawns their objects just before
 * they scroll into view. `getMap` (or `getFXBmap` in FXB mode) picks the next segment id.
 * `initMapData` shifts that segment's objects by the running width `offLength` and sorts them into
 * six pending lists. A repeating action runs `refreshMapAction` on every act. It turns pending
 * entries within `REFRESHRANGE` of the scrolled distance into pooled images, sprites or spine
 * actors in layered child groups, and frees actors that have passed off the left. The static
 * `runOverX`, the per-list cursors in `refreshIndex`, `mapIndex` and `PlayData.mapObjId` are the
 * shared state, and `init` must run before any of it works.
 */
package com.mivomex.gdxgame.gameLogic.map;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.Bone;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyPoolImage;
import com.mivomex.gdxgame.core.actor.MyPoolSprite;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.exSprite.particle.GParticleSprite;
import com.mivomex.gdxgame.core.mapData.GameMap;
import com.mivomex.gdxgame.core.mapData.MapObj;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spineActor.CoinGroup;
import com.mivomex.gdxgame.core.spineActor.SpineItem;
import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.core.util.GGameLayer;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.playScene.GameItem;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;
import com.mivomex.gdxgame.gameLogic.playScene.RankUI;

import java.util.ArrayList;

public class MyMap extends GGroupEx{

    /**当前的地图顺序 从0开始（已经出的地图数量）*/
    private int mapIndex;
    /**翻修版加速计时*/
    private float FXBtime;
    /**上一张困难地图编号*/
    private int lastIndex;

    /**偏移位置*/
    private int offLength;
    /**项目跑了多少距离*/
    public static float runOverX=0;

    /**
     * Look-ahead distance in map units. An entry is spawned once its x is at most runOverX + 1780,
     * and the next segment is appended once runOverX reaches offLength - 1780, so loaded content
     * always reaches at least that far ahead.
     */
    private final int REFRESHRANGE = 1780;

    /**
     * One cursor per T_ constant (slots 0 to 5), each pointing at the next unspawned entry of the
     * matching list. The refresh loops stop at the first entry beyond range, so an entry with a
     * smaller x that sits later in a list waits until every entry before it has been spawned.
     */
    private int[] refreshIndex = new int[6];
    /**图片的列表*/
    private ArrayList<MapObj> array_image = new ArrayList<MapObj>();
    /**动态图列表*/
    private ArrayList<MapObj> array_spirt = new ArrayList<MapObj>();
    /**动态图像金币列表*/
    private ArrayList<MapObj> array_spineCoin = new ArrayList<MapObj>();
    /**mapsize列表*/
    private ArrayList<MapObj> array_mapsize = new ArrayList<MapObj>();
    /**地图物品改变列表*/
    private ArrayList<MapObj> array_mapChangeObj = new ArrayList<MapObj>();
    /**骨骼动画列表*/
    private ArrayList<MapObj> array_spine = new ArrayList<MapObj>();


    /** 普通图片类型*/
    public static final int T_IMAGE = 0;
    /** 精灵类型*/
    public static final int T_SPIRT = 1;
    /** 动态图精灵金币类型*/
    public static final int T_SPINECOIN = 2;
    /** 地图大小图片类型*/
    public static final int T_MAPSIZE = 3;
    /** 骨骼动画*/
    public static final int T_SPINE = 4;
    /**
     * The highest T_ value (5), which is why refreshIndex has six slots.
     */
    public static final int T_CHANGEOBJ = 5;

    /** 地图物品标记（getFlag 的返回值）*/
    public static final int D_FLOOR = 0;
    /**
     * These flags, as returned by getFlag, choose the layer group a spawned image joins and
     * whether getArea looks up a collision area; getFlag returns -1 for indices it does not list.
     */
    public static final int D_OBSTACLE = 1;
    public static final int D_COIN = 2;
    public static final int D_ITEM = 3;
    public static final int D_XUANFUTI = 4;
    public static final int D_MAPSIZE = 5;
    public static final int D_CAVE = 6;
    public static final int D_FUTI = 7;
    public static final int D_CHANGEOBJ = 8;

    /**
     * Writes the static field, so every reader of MyMap.runOverX sees it; the refresh action calls
     * it on each run with -getX().
     */
    public  void setRunOverX(float runOverX) {
        MyMap.runOverX = runOverX;
    }
    public GGroupEx getMapFloorEx() {
        return mapFloorEx;
    }
    public GGroupEx getMapImgEx() {
        return mapImgEx;
    }
    public GGroupEx getMapSpritEx() {
        return mapSpritEx;
    }
    public GGroupEx getMapSpineEx() {
        return mapSpineEx;
    }
    public GGroupEx getMapSpineCoinEx() {
        return mapSpineCoinEx;
    }
    /**
     * Total width of all segments loaded so far, which is also the x at which the next segment's
     * objects begin.
     */
    public int getOffLength() {
        return offLength;
    }
    public float getRunOverX() {
        return runOverX;
    }
    /**
     * Does nothing; init must be called before use, because that is where the layer groups are
     * attached and the first segment and the refresh action are set up.
     */
    public MyMap() {

    }
    /**
     * 黑暗洞穴的背景
     * */
    private GGroupEx mapCaveBgEx = new GGroupEx();
    /**
     * 黑暗增加覆盖图片
     * **/
    private GGroupEx blackOver = new GGroupEx(){
        // Pinned to runOverX so the overlay stays still on screen while the map group scrolls:
        // with runOverX = -getX(), a group x of -500 gives the overlay x 500 and a screen offset
        // of 0.
        @Override
        public void act(float delta) {
            super.act(delta);
            setX(runOverX);
        }
    };
    /**
     * 黑暗洞穴
     * */
    private GGroupEx mapCaveEx = new GGroupEx();
    /**
     * 地面
     * */
    private GGroupEx mapFloorEx = new GGroupEx();
    /**
     * 普通图片
     * */
    private GGroupEx mapImgEx = new GGroupEx();
    /**
     * 动态图
     * */
    private GGroupEx mapSpritEx = new GGroupEx();
    /**
     * 金币组
     * */
    private GGroupEx mapSpineCoinEx = new GGroupEx();
    /**
     * 宝箱粒子
     * */
    private GEffectGroup mapBoxParticleEx = new GEffectGroup();
    /**
     * 骨骼动画
     * */
    private GGroupEx mapSpineEx = new GGroupEx();
    /**
     * 黑暗洞穴 上面 z轴在上面的图片
     * */
    private GGroupEx mapCaveTopEx = new GGroupEx();

    /**
     * Resets the scrolled distance, the segment counter and the offset that initMapData adds to
     * each segment's object x.
     */
    public void init(){
        runOverX=0;
        mapIndex=0;
        offLength = 0;

        // Replaced here because this group lives in the stage's top game layer rather than inside
        // this group, so its act copies this group's x to scroll along with it; it must exist
        // before addEX attaches it to that layer.
        mapCaveTopEx= new GGroupEx(){
            @Override
            public void act(float delta) {
                super.act(delta);
                mapCaveTopEx.setX(MyMap.this.getX());
            }
        };

        mapFloorEx.setName("mapFloorEx");
        mapImgEx.setName("mapImgEx");
        mapSpritEx.setName("mapSpritEx");
        mapSpineCoinEx.setName("mapSpineCoinEx");
        mapBoxParticleEx.setName("mapBoxParticleEx");
        mapSpineEx.setName("mapSpineEx");

        addEX();
        //翻修版
        if(PlayData.isFXB){
            // Loads the first segment at once so that offLength is non-zero before the first
            // refresh run compares runOverX against it.
            initMapData(getFXBmap());
        }else{
            initMapData(getMap());
        }
        // A repeat count of -1 repeats forever, so refreshMapAction's runnable runs on every act
        // of this group.
        addAction(Actions.repeat(-1, refreshMapAction()));
        // The same zoom value goes to the camera and to MapSize.setGameZoom so that both use one
        // scale.
        float z = 0.78194445F;
        GStage.getCamera().zoom = z;
        MapSize.setGameZoom(z);
    }
    /**
     * Children are added in draw order, so later groups draw over earlier ones: cave background,
     * dark overlay, cave, floor, images, sprites, coin skeletons, box particles, then spine items
     * on top.
     */
    private void addEX() {

        //背景1
        addActor(mapCaveBgEx);

        addActor(blackOver);

        //洞穴
        addActor(mapCaveEx);

        addActor(mapFloorEx);
        addActor(mapImgEx);
        addActor(mapSpritEx);
        addActor(mapSpineCoinEx);
        // Hidden because coin visuals are pooled images and sprites placed in mapImgEx and
        // mapSpritEx by addSpineMapObj. A scene2d group that is not visible is not drawn but still
        // acts, so the CoinGroup skeletons in it keep animating.
        mapSpineCoinEx.setVisible(false);
        addActor(mapBoxParticleEx);
        addActor(mapSpineEx);

        //上面栏，在洞穴中遮挡层
        GStage.addToGameLayer(GGameLayer.top, mapCaveTopEx);
    }
    //进入黑暗地图
    public void toAN(){
        // Clearing first keeps repeated calls from stacking overlay images.
        blackOver.clearChildren();
        MyImage mengban = new MyImage(584);
        blackOver.addActor(mengban);
        // Snaps the overlay to fully transparent, then fades it to half opacity over 0.3 seconds.
        blackOver.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(0.5f,0.3f)));
    }
    //清除黑暗地图
    public void over(){
        // Runs after the 0.3 second fade-out. The overlay image is removed only if
        // GameItem.itemTime_super is not above zero; otherwise it stays in the group at alpha 0.
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                if(!(GameItem.itemTime_super>0)){
                    blackOver.clearChildren();
                }
                return true;
            }
        });
        blackOver.addAction(Actions.sequence(Actions.alpha(0,0.3f),action));
    }

    /**
     *  加载地图数据，按物品类型分到各列表，并累加地图长度
     */
    private void initMapData(int[] map) {
        // Segments are laid end to end. If the first loaded segment is 3000 wide, an object at x
        // 100 in the next segment is stored at 3100.
        for(int i=0;i<map.length;i++){
            GameMap gameMap = new GameMap(map[i]);
            for(int j=0;j<gameMap.vec.size();j++){
                MapObj tempObj = gameMap.vec.get(j);
                tempObj.setX(tempObj.getX()+offLength);
                switch (getActorType(tempObj.getImgIndex())) {
                    case T_IMAGE:
                        array_image.add(tempObj);
                        break;
                    case T_CHANGEOBJ:
                        array_mapChangeObj.add(tempObj);
                        break;
                    case T_MAPSIZE:
                        array_mapsize.add(tempObj);
                        break;
                    case T_SPINECOIN:
                        array_spineCoin.add(tempObj);
                        break;
                    case T_SPINE:
                        array_spine.add(tempObj);
                        break;
                    case T_SPIRT:
                        array_spirt.add(tempObj);
                        break;
                    default:
                        break;
                }
            }
            // After the loop offLength is the sum of every width loaded so far, so the next call
            // continues from there.
            offLength+=gameMap.getMapWidth();
        }
    }

    public Action refreshMapAction(){
        return Actions.run(new Runnable() {

            @Override
            public void run() {
                // Spawning and removal use the runOverX stored on the previous run, because
                // setRunOverX only follows them; on the very first run it is the 0 set by init.
                refreshMap();
                setRunOverX(-getX());
                // With offLength 5000 the next segment is appended once runOverX reaches 3220.
                // Only one segment is added per run.
                if(getRunOverX()>=offLength-REFRESHRANGE){

                    if(PlayData.isFXB){
                        initMapData(getFXBmap());
                    }else{
                        initMapData(getMap());
                    }

                    // The temporary speed raised in getMap is applied only while no power item is
                    // active and the role is alive.
                    if(GameItem.itemTime_power<=0&&!Rank.role.isDead()){
                        //渐渐加速

                        MyRankMap.setMapSpeed(MyRankMap.getTempMapSpeed());
                    }
                }
                // FXBtime grows in both modes but is only read in FXB mode. Every 30 seconds it
                // raises the temporary speed by 6 percent, capped at 11; for example 8 becomes
                // 8.48.
                FXBtime+=GStage.getDelta();
                if(PlayData.isFXB&&FXBtime>=30) {
                    FXBtime =0;
                    MyRankMap.setTempMapSpeed(Math.min(11, MyRankMap.getTempMapSpeed()*1.06f));
                }
            }
        });

    }

    /**
     * 偶数为普通地图，奇数为洞穴地图
     */

    //解锁的难度类型
    private int[] mapType = new int[]{0,1,2,3,4};


    //宝箱洞穴
    private static int[] BOXMAP = { 15, 53, 71 };

    //10个洞穴随机
    private static int[] CAVEMAP = { 15, 29, 41, 53, 65, 67, 69, 71, 74, 0};

    //无宝箱版本的洞穴
    private static int[] CAVENOBOXMAP = {29, 41, 65, 67, 69, 74, 0};

    //教程地图
    private static int[] FIRSTMAP = {17,55,73,3,5,7,20,9};

    //简单地图
    private static int[] EASYMAP = {16,54,72, 2,4,6,19,8,22,23,24,25,33};
    //简单，普通地图
    private static int[] EASYANDNORMAL = {16,54,72, 2,4,6,19,8,22,23,24,25, 42,66,68, 10,11,12,26,28,33};

    //普通或困难地图
    private static int[] NORMALANDHARD= {42,66,68, 10,11,12,26,30,70,75, 1,13,14,18,27,28};

    //困难地图
    private static int[] HARDMAP = { 30,70,75, 1,13,14,18 };

    /**
     * 翻修版地图
     */
    private static int[] FXBMAP = {
            40, 43, 44, 45 ,46 ,47 ,48, 49, 50, 51, 62, 63,
            52, 56, 57, 58, 59, 60, 61 };


    /**
     * Set by getMap to the TMX name of the segment it picked last.
     */
    public static String map;

    /**
     *  获取通用地图
     */
    public int[] getMap() {
        // Even mapIndex values give open-ground segments and odd values give cave segments;
        // mapIndex counts every segment already chosen.
        int mapID = 0;
        if (mapIndex % 2 == 0) {

            // The tier is looked up from half the counter: mapIndex 4 gives mapType[2] = 2. From
            // mapIndex 10 on the half is 5 or more, so getmapType returns 5.
            switch (getmapType(mapIndex / 2)) {
                case 0:
                    // Tutorial checks run in order and the first match wins; for the first game
                    // the segment is fixed to 7 and PlayData.teachDead is set.
                    if(!MyData.teach.isPlayGame1()){
                        mapID = 7;
                        PlayData.teachDead = true;
                        break;
                    }
                    if(MyData.teach.isSelectRole()&&!MyData.teach.isPlayGame2()){
                        mapID = 9;
                        break;
                    }
                    if(MyData.teach.isPlayGame3()&&!MyData.teach.isStartGame()){
                        mapID = 33;
                        break;
                    }
                    mapID = FIRSTMAP[GTools.getRandom(0, FIRSTMAP.length - 1)];
                    break;

                case 1:
                    mapID = EASYMAP[GTools.getRandom(0, EASYMAP.length - 1)];
                    break;
                case 2:
                    // Until the third tutorial game has been played this tier draws from
                    // NORMALANDHARD; after that it draws from the easy pool.
                    if(!MyData.teach.isPlayGame3()){
                        mapID=NORMALANDHARD[GTools.getRandom(0, NORMALANDHARD.length - 1)];
                        break;
                    }
                    mapID=EASYMAP[GTools.getRandom(0, EASYMAP.length - 1)];
                    break;
                case 3:
                    // Same rule as the previous tier, but after the third tutorial game the pool
                    // becomes EASYANDNORMAL.
                    if(!MyData.teach.isPlayGame3()){
                        mapID=NORMALANDHARD[GTools.getRandom(0, NORMALANDHARD.length - 1)];
                        break;
                    }
                    mapID=EASYANDNORMAL[GTools.getRandom(0, EASYANDNORMAL.length - 1)];
                    break;
                case 4:
                    mapID=NORMALANDHARD[GTools.getRandom(0, NORMALANDHARD.length - 1)];
                    break;
                case 5:
                    mapID=NORMALANDHARD[GTools.getRandom(0, NORMALANDHARD.length- 1)];
                    break;
                case 6:
                    //困难地图循环
                    mapID=HARDMAP[GTools.getRandom(0, HARDMAP.length- 1)];
                    // Remembers this pick so that the default branch can avoid choosing the same
                    // hard segment twice in a row.
                    lastIndex=mapID;
                    break;
                default:
                    int temp;
                    // Draws again until the id differs from the last hard pick; HARDMAP holds
                    // seven distinct ids, so some other id is always available.
                    do{
                        temp = HARDMAP[GTools.getRandom(0, HARDMAP.length- 1)];
                    }while(temp==lastIndex);
                    lastIndex=temp;
                    mapID= temp;
                    break;

            }

            // Each open-ground segment raises the temporary speed by SPEEDADD, capped at 11;
            // refreshMapAction applies it when the next segment is loaded.
            MyRankMap.setTempMapSpeed(Math.min(11, MyRankMap.getTempMapSpeed()+MyRankMap.SPEEDADD));//速度不能大于11

        } else {
            //洞穴地图不能大于上限次数
            if (PlayData.boxNum < PlayData.MAXBOXNUM&&MyData.gameData.getTodayBoxNum()<=20) {
                if (mapIndex == 1||mapIndex == 11) {
                    // 必出宝箱
                    mapID = BOXMAP[GTools.getRandom(0,
                            BOXMAP.length - 1)];
                } else if (mapIndex<11) {

                    mapID = CAVENOBOXMAP[GTools.getRandom(0,
                            CAVENOBOXMAP.length - 1)];

                } else {
                    mapID = CAVEMAP[GTools.getRandom(0, CAVEMAP.length - 1)];
                }
            }else{

                mapID = CAVENOBOXMAP[GTools.getRandom(0, CAVENOBOXMAP.length - 1)];
            }


            //强制逻辑
            if(!MyData.teach.isRole()){
                if (mapIndex == 1) {
                    mapID = 15;
                    // 如果是首次 显示任务位置
                    RankUI.uIbutton.addActor(RankUI.getStarGroup());
                }
            }else if(MyData.teach.isSelectRole()&&!MyData.teach.isPlayGame2()){
                if (mapIndex == 1){
                    mapID =15;
                }
            }
            else if(MyData.teach.isPet()&&!MyData.teach.isPlayGame3()){
                if (mapIndex == 1){
                    mapID =53;
                }
            }
            // Advanced once per cave segment and reset to 0 when it reaches 10 or exceeds
            // getRankOpen(). With rankOpen 3 it goes 0, 1, 2, 3, 0. It selects the a to j image
            // variant used by addMapObj.
            PlayData.mapObjId ++;
            if(PlayData.mapObjId==10||PlayData.mapObjId>MyData.gameData.getRankOpen()){
                PlayData.mapObjId=0;
            }

        }
        // Incremented only after the choice, so it is the value on entry that sets parity and
        // tier.
        mapIndex++;
        map = "当前地图顺序："+mapIndex+" 当前地图名称："+PAK_ASSETS.TMX_NAME[mapID]+ "当前速度："+MyRankMap.getMapSpeed();
        map = PAK_ASSETS.TMX_NAME[mapID];
        return new int[] { mapID };
    }



    /**
     * 翻修版
     */
    public int[] getFXBmap() {
        // Shares mapIndex with getMap. The first segments follow FXBMAP in order, one per call;
        // after that they are drawn at random from it.
        int mapID = 0;

        if(mapIndex < FXBMAP.length){
            mapID = FXBMAP[mapIndex];
        }else{
            mapID = FXBMAP[GTools.getRandom(0, FXBMAP.length - 1)];
        }
        mapIndex++;
        return new int[] { mapID };
    }



    /**
     * 地图类型，超出数组时返回数组长度
     */
    private int getmapType(int index){
        //数组out了直接加一
        if(index>=mapType.length){
            // Clamps indices past the end to the array length, so index 7 yields 5.
            return mapType.length;
        }

        return mapType[index];
    }

    /**
     * All six lists are spawned from before any removal, and every remover uses the same runOverX.
     */
    private void refreshMap() {

        refresh_img();
        refresh_sprit();
        refresh_spineCoin();
        refresh_mapsize();
        refresh_mapChangeObj();
        refresh_spine();

        removeMap();

    }

    /**
     * Each remover scans from the first child and stops at the first one still in view. It frees a
     * prefix of each group, which matches children having been added in increasing x.
     */
    private void removeMap() {
        removeImg(mapCaveEx);
        removeImg(mapCaveBgEx);
        removeImg(mapCaveTopEx);
        removeImg(mapFloorEx);
        removeImg(mapImgEx);
        removeSprit(mapSpritEx);
        removeSpine(mapSpineCoinEx);
        removeSpine(mapSpineEx);
        removeParticle(mapBoxParticleEx);
    }
    /**
     * An image is freed once its right edge is behind the scrolled distance: x 100 and width 200
     * with runOverX 350 gives 300 - 350 < 0. After a free the index steps back so that the same
     * position is read again.
     */
    private void removeImg(GGroupEx ex) {
        for (int i = 0; i < ex.getChildren().size; i++) {
            MyPoolImage image = (MyPoolImage) ex.getChildren().get(i);
            if ((image.getX() + image.getWidth()) - runOverX < 0) {
                image.free();
                i--;
            } else {
                break;
            }
        }
    }
    private void removeSprit(GGroupEx ex) {
        for (int i = 0; i < ex.getChildren().size; i++) {
            MyPoolSprite sprite = (MyPoolSprite) ex.getChildren().get(i);
            if ((sprite.getX() + sprite.getWidth()) - runOverX < 0) {
                sprite.free();
                i--;
            } else {
                break;
            }
        }
    }
    /**
     * Spine actors use a fixed 1280 margin instead of their width, so one is removed only when its
     * x is more than 1280 behind runOverX. remove() detaches it from the group, which is why i--
     * re-reads the same slot.
     */
    private void removeSpine(GGroupEx ex) {
        for (int i = 0; i < ex.getChildren().size; i++) {
            SpineActor spine = (SpineActor) ex.getChildren().get(i);
            if ((spine.getX() + 1280) - runOverX < 0) {
                spine.remove();
                spine.clear();
                i--;
            } else {
                break;
            }
        }
    }
    /**
     * Same fixed 1280 margin as the spine actors; each particle is freed instead of just being
     * removed.
     */
    private void removeParticle(Group ex) {
        for (int i = 0; i < ex.getChildren().size; i++) {
            GParticleSprite sprite = (GParticleSprite) ex.getChildren().get(i);
            if ((sprite.getX() + 1280) - runOverX < 0) {
                sprite.free();
                i--;
            } else {
                break;
            }
        }
    }



    /**
     * Spawns hidden images at y 0 in the floor group and passes the object's height to
     * MapActionAI.addAIMapSizeAction, which handles the rest.
     */
    private void refresh_mapsize() {
        for (int i = refreshIndex[T_MAPSIZE]; i < array_mapsize.size(); i++) {
            MapObj obj = array_mapsize.get(i);
            float x = obj.getX();
            if (x > getRunOverX() + REFRESHRANGE) {
                break;
            }
            int index = obj.getImgIndex();
            float y = 0;
            float h = obj.getH();

            MyPoolImage image = MyPoolImage.getInstance(MyAssetsTools.getRegion(index), x, y, 0, getFlag(index), getScore(index));
            image.setVisible(false);
            mapFloorEx.addActor(image);
            MapActionAI.addAIMapSizeAction(h,image);

            refreshIndex[T_MAPSIZE]++;
        }
    }

    /**
     * Same pattern as the map-size entries, but MapActionAI.addAIChangeObjAction receives the
     * height.
     */
    private void refresh_mapChangeObj() {
        for (int i = refreshIndex[T_CHANGEOBJ]; i < array_mapChangeObj.size(); i++) {
            MapObj obj = array_mapChangeObj.get(i);
            float x = obj.getX();
            if (x > getRunOverX() + REFRESHRANGE) {
                break;
            }
            int index = obj.getImgIndex();
            float y = 0;
            float h = obj.getH();
            MyPoolImage image = MyPoolImage.getInstance(MyAssetsTools.getRegion(index), x, y, 0, getFlag(index), getScore(index));
            image.setVisible(false);
            mapFloorEx.addActor(image);
            MapActionAI.addAIChangeObjAction(h,image);
            refreshIndex[T_CHANGEOBJ]++;
        }
    }

    /**
     * Spawns every entry from the cursor on whose x lies within range: with runOverX 1000, entries
     * up to x 2780 are spawned, and the cursor moves past each one.
     */
    private void refresh_img() {
        for (int i = refreshIndex[T_IMAGE]; i < array_image.size(); i++) {
            MapObj obj = array_image.get(i);
            float x = obj.getX();
            if (x > getRunOverX() + REFRESHRANGE) {
                break;
            }
            int index = obj.getImgIndex();
            float y = obj.getY();
            float rote = obj.getRote();
            boolean h = obj.isH();
            boolean v = obj.isV();
            float aiX = obj.getActionNum();
            int aiType = obj.getType();
            float aiFloat = obj.getActionSpeed();
            float offx = obj.getOffx();
            addMapObj(index, x, y, 0, h, v,aiX,aiType,aiFloat,offx);
            refreshIndex[T_IMAGE]++;
        }
    }
    private void refresh_sprit() {
        for (int i = refreshIndex[T_SPIRT]; i < array_spirt.size(); i++) {
            MapObj obj = array_spirt.get(i);
            float x = obj.getX();
            if (x > getRunOverX() + REFRESHRANGE) {
                break;
            }
            int index = obj.getImgIndex();
            float y = obj.getY();
            float rote = obj.getRote();
            boolean h = obj.isH();
            boolean v = obj.isV();
            float aiX = obj.getActionNum();
            int aiType = obj.getType();
            float aiFloat = obj.getActionSpeed();
            float offx = obj.getOffx();
            addMapObj(index, x, y, 0, h, v,aiX,aiType,aiFloat,offx);
            refreshIndex[T_SPIRT]++;
        }
    }

    private void refresh_spineCoin() {
        for (int i = refreshIndex[T_SPINECOIN]; i < array_spineCoin.size(); i++) {
            MapObj obj = array_spineCoin.get(i);
            float x = obj.getX();
            if (x > getRunOverX() + REFRESHRANGE) {
                break;
            }
            int index = obj.getImgIndex();
            float y = obj.getY();
            float rote = obj.getRote();
            boolean h = obj.isH();
            boolean v = obj.isV();
            // For coin groups the object's offx fills the aiX slot, and it is passed both to the
            // CoinGroup constructor and to each coin's bone action.
            float aiX = obj.getOffx();
            int aiType = obj.getType();
            float aiFloat = obj.getActionSpeed();
            String imgName = getImgName(index);
            // The image name without its last four characters is used as the animation name.
            imgName = imgName.substring(0,
                    imgName.length() - 4);
            CoinGroup coin = new CoinGroup(15,aiX);
            coin.changeAnimation(imgName, false);
            coin.setPosition(x, y);
            mapSpineCoinEx.addActor(coin);
            // Each coin in the group becomes its own pooled image or sprite, positioned from the
            // group's x and y.
            ArrayList<CoinGroup.CoinTemp> list = coin.getCoinList();
            for(int j = 0; j <list.size();j++){
                CoinGroup.CoinTemp coinTemp = list.get(j);
                addSpineMapObj(coinTemp,x,y,aiX);
            }
            refreshIndex[T_SPINECOIN]++;
        }
    }

    private void refresh_spine() {
        for (int i = refreshIndex[T_SPINE]; i < array_spine.size(); i++) {
            MapObj obj = array_spine.get(i);
            float x = obj.getX();
            if (x > getRunOverX() + REFRESHRANGE) {
                break;
            }
            int index = obj.getImgIndex();
            float y = obj.getY();
            String imgName = getImgName(index);
            imgName = imgName.substring(0,
                    imgName.length() - 4);

            // The spine pack index is found by name and is -1 when the name is not listed. The
            // value 51 is replaced by getBoxPAK(PlayData.boxNum), so the box item follows how many
            // boxes have been collected.
            int pakindex = getSpineIndex(imgName);
            if(pakindex==51){//初始化最后一个宝箱
               pakindex=getBoxPAK(PlayData.boxNum);
            }
            SpineItem item = new SpineItem(pakindex,getFlag(index));
            item.setPosition(x, y);
            item.setAnimation(0 , "animation", true);
            item.setName(imgName);
            // Pack index 328 also gets a particle effect at the same position in mapBoxParticleEx,
            // which removeParticle later frees.
            if(index==328){
                MyParticleTools.getGAp(0).create(x, y, mapBoxParticleEx);
            }
            int type = obj.getType();

            float aiFloat = obj.getActionSpeed();
            float offx = obj.getOffx();
            float aiX = obj.getActionNum();
            // A movement action is attached only when the object's type is positive.
            if(type>0){
                MapActionAI.AddAIaction(item,type,aiX,aiFloat,offx);
            }
            mapSpineEx.addActor(item);
            refreshIndex[T_SPINE]++;
        }
    }
    /**
     * 最后是第几个宝箱
     * @param id
     * @return
     */
    public static int getBoxPAK(int id) {
        int i = 55;
        switch (id) {
            case 0:
                i = 51;
                break;
            case 1:
                i = 52;
                break;
            case 2:
                i = 53;
                break;
            case 3:
                i = 54;
                break;
            default:
                break;
        }
        return i;
    }




    /**
     * Linear search returning the first matching position in PAK_ASSETS.SPINE_NAME, or -1 if none
     * matches.
     */
    private int getSpineIndex(String name){
        int temp = -1;
        for(int i= 0;i<PAK_ASSETS.SPINE_NAME.length;i++){
            if(name.equals(PAK_ASSETS.SPINE_NAME[i])){
                temp = i;
                break;
            }
        }
        return temp;
    }
    /**
     * Only actor types 0 and 1 produce a visual. An image is placed at the map position and its
     * bone action gets the coin's initial offsets as given. A sprite is placed at mapX + x, mapY -
     * y and gets -y, so its y offset is inverted.
     */
    private void addSpineMapObj(CoinGroup.CoinTemp coinTemp,float mapX,float mapY,float offx){
        int pakIndex = coinTemp.getPakIndex();
        Bone bone = coinTemp.getBone();
        float x = coinTemp.getInitX();
        float y = coinTemp.getInitY();
        switch (getActorType(pakIndex)) {
            case 0:
                MyPoolImage image = MyPoolImage.getInstance(MyAssetsTools
                        .getRegion(pakIndex), mapX, mapY, 0,
                        getFlag(pakIndex), getScore(pakIndex));
                MapActionAI.addAISpineAtion(bone, image,offx,x,y);
                float[] area = getCheckArea(pakIndex, image, false, false);
                image.setCheckArea(area);
                mapImgEx.addActor(image);

                break;
            case 1:
                String spirtname = getImgName(pakIndex);
                spirtname = spirtname.substring(0,
                        spirtname.length() - 4);
                MyPoolSprite s = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0],
                        spirtname, mapX, mapY, null, getFlag(pakIndex), getScore(pakIndex));
                s.setPosition(mapX+x, mapY-y);
                area = getCheckArea(pakIndex, s, false, false);
                s.setArea(area);
                MapActionAI.addAISpineAtion(bone, s,offx,x,-y);
                mapSpritEx.addActor(s);
                break;
        }

    }


    /**
     * Rotation comes in as the rote argument; getCheckArea is still given the original pakIndex,
     * so image variants share one collision area.
     */
    private void addMapObj(int pakIndex, float mapX, float mapY, float rote,
                           boolean isH, boolean isV,float aiX,int aiType,float aiFloat,float offx) {
        switch (getActorType(pakIndex)) {
            case 0:
                TextureRegion region;
                // Floor, hanging floor and obstacle images take the a to j variant chosen by
                // PlayData.mapObjId. If the index has no variants, getObjImgIndex returns it
                // unchanged.
                if((getFlag(pakIndex)==D_FLOOR||getFlag(pakIndex)==D_XUANFUTI||getFlag(pakIndex)==D_OBSTACLE)){
                    region = MyAssetsTools.getRegion(getObjImgIndex(pakIndex,PlayData.mapObjId));
                }else{
                    region = MyAssetsTools.getRegion(pakIndex);
                }
                MyPoolImage image = MyPoolImage.getInstance(region, mapX, mapY, 0,
                        getFlag(pakIndex), getScore(pakIndex));
                image.setFlipXY(isH, isV);
                image.setRotation(rote);
                float[] area = getCheckArea(pakIndex, image, isH, isV);
                image.setCheckArea(area);
                // Variant obstacles are named after their variant image; all other images keep
                // their base name.
                if(getFlag(pakIndex)==D_OBSTACLE){//变化图片 改名字
                    if(canChangeObj(pakIndex)){
                        String imgName = getImgName(pakIndex);
                        imgName = imgName.substring(0,
                                imgName.length() - 5);
                        imgName+= getObjTypeName(PlayData.mapObjId);
                        image.setName(imgName);
                    }else{
                        image.setName(getImgName(pakIndex));
                    }
                }else{
                    image.setName(getImgName(pakIndex));
                }

                // Cave pieces are split by pack index: 392 goes to the top-layer group, 391 to the
                // cave group and the rest to the cave background.
                if(getFlag(pakIndex)==D_CAVE){
                    if(pakIndex==392){
                        mapCaveTopEx.addActor(image);
                    }else if(pakIndex==391){
                        mapCaveEx.addActor(image);
                    }else{
                        mapCaveBgEx.addActor(image);
                    }
                }else{
                    if(getFlag(pakIndex)==D_FLOOR){
                        mapFloorEx.addActor(image);
                    }else if(getFlag(pakIndex)==D_FUTI){

                        mapFloorEx.addActor(image);
                        image.setAlpha(0);
                        addFuTiAction(image);
                    }else{
                        mapImgEx.addActor(image);
                    }
                }
                // A movement action is attached only when aiType is positive; it receives the move
                // count, the speed and offx.
                if(aiType>0){
                    //动作类型 移动次数 速度
                    MapActionAI.AddAIaction(image,aiType,aiX,aiFloat,offx);
                }
                break;
            case 1:
                String spirtname;
                //特殊处理
                if(pakIndex==311){
                    spirtname = getImgName(getObjImgIndex(pakIndex,GTools.getRandom(0, 2)));
                }else{
                    spirtname = getImgName(pakIndex);
                }
                // The animation name drops the last four characters, while setName keeps the full
                // image name.
                spirtname = spirtname.substring(0,
                        spirtname.length() - 4);
                MyPoolSprite s = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0],
                        spirtname, mapX, mapY, null, getFlag(pakIndex), getScore(pakIndex));

                area = getCheckArea(pakIndex, s, isH, isV);
                s.setArea(area);
                s.setName(getImgName(pakIndex));
                mapSpritEx.addActor(s);
                if(aiType>0){
                    MapActionAI.AddAIaction(s,aiType,aiX,aiFloat,offx);
                }
                break;
        }
    }

    /**
     * 浮体地面，浮体道具生效时渐显
     *
     * @param img
     */
    private void addFuTiAction(final MyPoolImage img) {
        img.setVisible(false);
        Action a1 = MapActionAI.getAI_delayAction(img,0);
        Action a2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                if(GameItem.itemTime_futi>0){
                    img.setVisible(true);
                    actor.addAction(Actions.alpha(1,0.6f));
                }
                return true;
            }
        });
        img.addAction(Actions.sequence(a1,a2));
    }

    /**
     * Copies the four area values into a new array before mirroring, so the array held in
     * MyData.rangeData is not altered; returns null when the index has no area.
     */
    private float[] getCheckArea(int index, Actor actor, boolean isH,
                                 boolean isV) {
        float[] area;
        if (getArea(index) == null) {
            area = null;
        } else {
            area = new float[] { getArea(index)[0], getArea(index)[1],
                    getArea(index)[2], getArea(index)[3] };
            setAreaMirror(actor, area, isH, isV);
        }
        return area;
    }

    /**
     * Mirrors the box inside the actor: width 100, area x 10 and area width 30 with isH gives a
     * new x of 100 - (10 + 30) = 60. The vertical case uses the height in the same way.
     */
    private void setAreaMirror(Actor actor, float[] area, boolean isH,
                               boolean isV) {
        if (isH) {
            area[0] = actor.getWidth() - (area[0] + area[2]);
        }
        if (isV) {
            area[1] = actor.getHeight() - (area[1] + area[3]);
        }
    }

    /**
     * Coin, item and cave flags get no area. All other flags, including -1 for unknown indices,
     * look up MyData.rangeData by image name.
     */
    private float[] getArea(int index) {
        float[] a = null;
        switch (getFlag(index)) {
            case D_FLOOR:
            case D_OBSTACLE:
            case D_XUANFUTI:
                a = MyData.rangeData.get(getImgName(index)).area;
                break;
            case D_COIN:
            case D_ITEM:
            case D_CAVE:
                break;
            default://其他的人为添加
                a = MyData.rangeData.get(getImgName(index)).area;
                break;
        }
        return a;
    }
    /**
     * Any index not listed is treated as T_SPINECOIN, which is why initMapData sends unlisted
     * objects to the coin list.
     */
    private int getActorType(int pakIndex) {

        switch (pakIndex) {
            case 281:
            case 291:
            case 301:
            case 314:
            case 315:
            case 325:
            case 336:
            case 346:
            case 356:
            case 357:
            case 358:
            case 359:
            case 360:
            case 361:
            case 362:
            case 363:
            case 364:
            case 365:
            case 366:
            case 367:
            case 368:
            case 377:
            case 378:
            case 379:
            case 380:
            case 381:
            case 391:
            case 392:
            case 393:
            case 394:
                return T_IMAGE;
            case 311:
            case 369:
            case 373:
                return T_SPIRT;
            case 396:
                return T_MAPSIZE;
            case 326:
            case 327:
            case 328:
            case 333:
            case 334:
            case 335:
                return T_SPINE;
            case 395:
                return T_CHANGEOBJ;

        }
        return T_SPINECOIN;
    }

    /**
     * Unlisted indices print a message and return -1.
     */
    private int getFlag(int index) {
        int flag = -1;
        switch (index) {//添加关于类型的数据
            case 281:
            case 291:
            case 301:
            case 311:
            case 314:
                flag = D_OBSTACLE;
                break;
            case 315:
                flag = D_XUANFUTI;
                break;
            case 325:
                flag = D_FUTI;
                break;
            case 326:
            case 327:
            case 328:
            case 333:
            case 334:
            case 335:
                flag = D_ITEM;
                break;
            case 336:
            case 346:
            case 381:
            case 394:
                flag = D_FLOOR;
                break;
            case 356:
            case 357:
            case 358:
            case 359:
            case 360:
            case 361:
            case 362:
            case 363:
            case 364:
            case 365:
            case 366:
            case 367:
            case 368:
            case 369:
            case 373:
            case 377:
            case 378:
            case 379:
            case 380:
                flag = D_COIN;
                break;
            case 391:
            case 392:
            case 393:
                flag = D_CAVE;
                break;
            case 395:
                flag = D_CHANGEOBJ;
                break;
            case 396:
                flag = D_MAPSIZE;
                break;
            default:
                System.out.println("未知ID");
                break;
        }
        return flag;
    }

    /**
     * Unlisted indices score 0.
     */
    public static int getScore(int index) {
        int score = 0;
        switch (index) {
            case 373:
                score = 1002;
                break;
            case 369:
                score = 1050;
                break;
            case 359:
            case 360:
            case 361:
            case 362:
            case 363:
            case 364:
            case 365:
                score=50;
                break;
            case 358:
            case 366:
            case 367:
                score = 500;
                break;

            case 356:
            case 357:
            case 368:
            case 377:
            case 378:
            case 379:
            case 380:
                score = 10;
                break;
        }
        return score;
    }


    /**
     * Lists the indices whose images come in a to j variants that getObjImgIndex can switch
     * between.
     */
    private boolean canChangeObj(int index){
        switch (index) {
            case 281:
            case 291:
            case 301:
            case 311:
            case 315:
            case 336:
            case 346:
            case 381:
                return true;
            default:
                return false;
        }
    }
    /**
     * Replaces the last five characters of the base image name with the variant suffix and looks
     * up its pack index: typeID 2 appends "c.png". Indices without variants pass through
     * unchanged.
     */
    public int getObjImgIndex(int index,int typeID) {
        String imageName ;
        if(canChangeObj(index)){
            imageName = getImgName(index);
            imageName = imageName.substring(0,
                    imageName.length() - 5);
            imageName+= getObjTypeName(typeID);
            index = MyAssetsTools.getPakIndex(imageName);
        }
        return index;
    }
    /**
     * Maps 0 to 9 onto "a.png" to "j.png" and anything else to null; mapObjId stays within 0 to 9
     * because getMap resets it at 10.
     */
    public  String getObjTypeName(int index) {
        String imageName = null ;
        switch (index) {
            case 0:
                imageName = "a.png";
                break;
            case 1:
                imageName = "b.png";
                break;
            case 2:
                imageName = "c.png";
                break;
            case 3:
                imageName = "d.png";
                break;
            case 4:
                imageName = "e.png";
                break;
            case 5:
                imageName = "f.png";
                break;
            case 6:
                imageName = "g.png";
                break;
            case 7:
                imageName = "h.png";
                break;
            case 8:
                imageName = "i.png";
                break;
            case 9:
                imageName = "j.png";
                break;
            default:
                break;
        }
        return imageName;
    }
    /**
     * Every name lookup in this class goes through MyAssetsTools.getImageName.
     */
    private String getImgName(int index) {
        return MyAssetsTools.getImageName(index);
    }
}
