/*
 * Central table of asset file names for the game, grouped by kind. Each kind has a name array, a
 * folder prefix ending in a slash, and a run of int constants that are positions in that array, so
 * other code picks an asset by index instead of by string. Images work on two levels. imageNameStr
 * lists every image in one flat order, and packNameStr splits the front of that order into named
 * packs, each a contiguous slice given by a start index and an exclusive end. Every index constant
 * is correct only while its array keeps its present order, so inserting or removing a name means
 * renumbering each later constant and, for images, shifting the pack bounds and IMG_LEN as well.
 * There are no methods and no mutable fields beyond the array contents.
 */
package com.mivomex.gdxgame.core.assets;

/**
 * Fields declared in an interface are implicitly public, static and final, so the modifiers
 * written on each field add nothing. A class that implements the interface can use the names
 * unqualified; any other class writes them as PAK_ASSETS.IMG_LOGO and so on. The boolean, the ints
 * and the String path fields are constant expressions, and javac copies their values into every
 * class that reads them. Changing one of those values therefore takes effect only in classes that
 * are recompiled afterwards. The arrays are not constant expressions, and final fixes only the
 * array reference, not the elements inside it.
 */
public interface PAK_ASSETS {
	/**
	 * A constant false makes any if (isDebugMode) test in reading code a constant condition. The
	 * Java language allows the compiler to leave such a guarded block out of the class file, while
	 * it is still type-checked. Setting the value to true affects only classes recompiled after
	 * the change, because each reader holds a copied value rather than a live reference.
	 */
	public final static boolean isDebugMode = false ;
	/**
	 * Holds 69 skeleton base names and is indexed by SPINE_BAOJINGZHANG (0) through SPINE_XIAOROU
	 * (68), in the same order. Unlike SOUND_NAME and the particle tables, the entries carry no
	 * file extension. The folder prefix is SPINE_PATH. For example, SPINE_COIN is 15 and
	 * SPINE_NAME[15] is "coin", so SPINE_PATH joined to it reads "spine/coin". The single
	 * uppercase entry, "CG", keeps that exact spelling in its constant, SPINE_CG.
	 */
	public final static String[] SPINE_NAME = {
			"baojingzhang",
			"beijingyuan",
			"bg_name",
			"card_baojingzhang",
			"card_beijingguan",
			"card_duoduo",
			"card_jiuyuanxiaoai",
			"card_kufei",
			"card_langlang",
			"card_ledi",
			"card_ledijijia",
			"card_xiaoai",
			"card_xiaoqing",
			"card_xiaorou",
			"CG",
			"coin",
			"countdown",
			"day7",
			"duoduo",
			"feixiabei",
			"finger",
			"getcard",
			"home_baojingzhang",
			"home_beijingyuan",
			"home_duoduo",
			"home_earth",
			"home_girl",
			"home_jiuyuanxiaoai",
			"home_kufei",
			"home_langlang",
			"home_ledi",
			"home_ledijijia",
			"home_xiaoai",
			"home_xiaoqing",
			"home_xiaorou",
			"huodongmoshi",
			"jiantou",
			"jiuyuanxiaoai",
			"kufei",
			"langlang",
			"ledi",
			"ledijijia",
			"loading",
			"mbox",
			"pet1",
			"pet2",
			"pet3",
			"pet4",
			"plane",
			"s201a",
			"s202a",
			"s203a",
			"s203b",
			"s203c",
			"s203d",
			"s203e",
			"s204a",
			"s205a",
			"s206a",
			"shopbox",
			"shop_getcard",
			"start",
			"start2",
			"tongji",
			"unlockbg",
			"xianshilibao",
			"xiaoai",
			"xiaoqing",
			"xiaorou"
	};
	/**
	 * Holds 67 sound files that mix .ogg, .mp3 and .wav. The extension stays in the entry, while
	 * the matching SOUND_ constant drops it and is uppercased. For example, SOUND_BGM01 is 6 and
	 * SOUND_NAME[6] is "BGM01.ogg", so joined to SOUND_PATH it gives "sound/BGM01.ogg". Two
	 * entries can share a base name only if their constants would clash, so adding a same-named
	 * file in another format needs a distinct constant name.
	 */
	public final static String[] SOUND_NAME = {
			"bao2.ogg",
			"bao_bouns.mp3",
			"bao_star.mp3",
			"beijingyuan1.ogg",
			"beijingyuan2.ogg",
			"bg2.ogg",
			"BGM01.ogg",
			"bianshen_baojingzhang.ogg",
			"bianshen_duoduo.ogg",
			"bianshen_kufei.ogg",
			"bianshen_ledi.ogg",
			"bianshen_xiaoai.ogg",
			"bianshen_xiaoqing.ogg",
			"bobo.mp3",
			"boxdiam.wav",
			"boxgold.wav",
			"boxrole.wav",
			"button.mp3",
			"button1.mp3",
			"button2.mp3",
			"coin1.ogg",
			"coin2.wav",
			"coin3.wav",
			"coin4.wav",
			"dog.ogg",
			"dog1.ogg",
			"duoduo2.ogg",
			"duoduo_bouns.mp3",
			"duoduo_star.mp3",
			"fanye.mp3",
			"gamebg.ogg",
			"gold.wav",
			"hua.mp3",
			"jingche.ogg",
			"kufei.ogg",
			"kufei_bouns.mp3",
			"ledi2.ogg",
			"ledi_star.mp3",
			"leidi_bouns.mp3",
			"moca.ogg",
			"new.mp3",
			"obstacledis.wav",
			"opensystem.ogg",
			"pass.ogg",
			"rankopen.ogg",
			"r_ch_die.ogg",
			"r_get_flystar.ogg",
			"r_get_fruits.ogg",
			"r_get_item.ogg",
			"r_get_star_01.ogg",
			"r_get_star_02.ogg",
			"r_get_star_03.ogg",
			"r_get_star_04.ogg",
			"r_get_star_05.ogg",
			"r_get_star_06.ogg",
			"r_jump.ogg",
			"r_jump_big.ogg",
			"r_landing_big.ogg",
			"r_second_jump_boy.ogg",
			"squat.ogg",
			"uibg.ogg",
			"u_buttom.ogg",
			"u_cancel.ogg",
			"xiaoai_bouns.mp3",
			"xiaoai_star.ogg",
			"xiaoqing.ogg",
			"xiaorou1.ogg"
	};
	/**
	 * Holds 21 particle effect files, all ending in .px, indexed by UIPARTICLE_CAIDAI (0) through
	 * UIPARTICLE_UI_UPGRADEEF (20). Mixed-case spellings are kept exactly as written. For example,
	 * UIPARTICLE_UI_TIPS is 16, UIPARTICLE_NAME[16] is "UI_tips.px", and joined to UIPARTICLE_PATH
	 * it reads "UIparticle/UI_tips.px".
	 */
	public final static String[] UIPARTICLE_NAME = {
			"caidai.px",
			"choose.px",
			"majorTV.px",
			"UI_characterBG.px",
			"UI_newcha.px",
			"UI_newlight.px",
			"UI_openBG.px",
			"UI_opencard1.px",
			"UI_opencard2.px",
			"UI_selectbg.px",
			"UI_shop020EF.px",
			"UI_shop021EF.px",
			"UI_shop_box.px",
			"UI_shop_buycoin.px",
			"UI_shop_buydiamond.px",
			"UI_signEF.px",
			"UI_tips.px",
			"UI_tongji_getcoin.px",
			"UI_tongji_getstart.px",
			"UI_upgradeButton.px",
			"UI_upgradeEF.px"
	};
	/**
	 * Holds 58 particle effect files, also in .px form, indexed by GAMEPARTICLE_BOXBGLIGHT (0)
	 * through GAMEPARTICLE_ZHIYUAN (57). The s101a to s105a entries share base names with images
	 * of the same spelling in imageNameStr, but the two arrays number them independently.
	 * GAMEPARTICLE_S101A is 19 while IMG_S101A is 281, so a constant from one group must never
	 * index the other array.
	 */
	public final static String[] GAMEPARTICLE_NAME = {
			"boxbglight.px",
			"boxget.px",
			"boxtail.px",
			"double.px",
			"getcoin.px",
			"getcoin_big.px",
			"highscore.px",
			"jineng.px",
			"magnet.px",
			"p1skill.px",
			"p1skillhit.px",
			"p1superair.px",
			"p2skill.px",
			"p2skill_boom.px",
			"p7skill.px",
			"p9skill.px",
			"p9skill_boom.px",
			"petskill1.px",
			"rainbow.px",
			"s101a.px",
			"s101b.px",
			"s101c.px",
			"s101d.px",
			"s101e.px",
			"s101f.px",
			"s101g.px",
			"s101h.px",
			"s101i.px",
			"s101j.px",
			"s102a.px",
			"s102b.px",
			"s102c.px",
			"s102d.px",
			"s102e.px",
			"s102f.px",
			"s102g.px",
			"s102h.px",
			"s102i.px",
			"s102j.px",
			"s103a.px",
			"s103b.px",
			"s103c.px",
			"s103d.px",
			"s103e.px",
			"s103f.px",
			"s103g.px",
			"s103h.px",
			"s103i.px",
			"s103j.px",
			"s104a.px",
			"s104b.px",
			"s104c.px",
			"s105a.px",
			"speedup.px",
			"xiaorouhudun.px",
			"xiaorouhudun2.px",
			"yan.px",
			"zhiyuan.px"
	};
	/**
	 * Holds two files that share the base name font: a .fnt descriptor and a .png image. Both sit
	 * under FONT_PATH, so they resolve to "font/font.fnt" and "font/font.png".
	 */
	public final static String[] FONT_NAME = {
			"font.fnt",
			"font.png"
	};
	/**
	 * Has zero entries, so any loop over it runs no iterations, and no TEXTUREATLAS_ index
	 * constants exist. Adding an atlas means adding its name here together with a matching
	 * constant that gives its position. TEXTUREATLAS_PATH is declared even though the array is
	 * empty.
	 */
	public final static String[] TEXTUREATLAS_NAME = {
	};
	/**
	 * Holds 76 map files, indexed by TMX_MAP10_0 (0) through TMX_MAP9_1 (75). The order compares
	 * characters one by one, and '_' sorts after every digit. That is why "map1_0.tmx" comes after
	 * "map19_1.tmx", at index 15, and "map9_1.tmx" comes last. So a TMX_ value is not derived from
	 * the map number: TMX_MAP1_0 is 15 and TMX_MAP2_0 is 29. The trailing comma after the last
	 * entry is legal in a Java array initializer and adds no element.
	 */
	public final static String[] TMX_NAME = {
			"map10_0.tmx",
			"map10_1.tmx",
			"map11_1.tmx",
			"map11_2.tmx",
			"map12_1.tmx",
			"map12_2.tmx",
			"map13_1.tmx",
			"map13_2.tmx",
			"map14_1.tmx",
			"map14_2.tmx",
			"map15_1.tmx",
			"map16_1.tmx",
			"map17_1.tmx",
			"map18_1.tmx",
			"map19_1.tmx",
			"map1_0.tmx",
			"map1_1.tmx",
			"map1_2.tmx",
			"map20_1.tmx",
			"map21_1.tmx",
			"map21_2.tmx",
			"map22_2.tmx",
			"map23_1.tmx",
			"map24_1.tmx",
			"map25_1.tmx",
			"map26_1.tmx",
			"map27_1.tmx",
			"map28_1.tmx",
			"map29_1.tmx",
			"map2_0.tmx",
			"map2_1.tmx",
			"map30_1.tmx",
			"map31_1.tmx",
			"map32_1.tmx",
			"map33_1.tmx",
			"map34_1.tmx",
			"map35_1.tmx",
			"map36_1.tmx",
			"map37_1.tmx",
			"map38_1.tmx",
			"map39_1.tmx",
			"map3_0.tmx",
			"map3_1.tmx",
			"map40_1.tmx",
			"map41_1.tmx",
			"map42_1.tmx",
			"map43_1.tmx",
			"map44_1.tmx",
			"map45_1.tmx",
			"map46_1.tmx",
			"map47_1.tmx",
			"map48_1.tmx",
			"map49_1.tmx",
			"map4_0.tmx",
			"map4_1.tmx",
			"map4_2.tmx",
			"map50_1.tmx",
			"map51_1.tmx",
			"map52_1.tmx",
			"map53_1.tmx",
			"map54_1.tmx",
			"map55_1.tmx",
			"map56_1.tmx",
			"map57_1.tmx",
			"map58_1.tmx",
			"map5_0.tmx",
			"map5_1.tmx",
			"map6_0.tmx",
			"map6_1.tmx",
			"map7_0.tmx",
			"map7_1.tmx",
			"map8_0.tmx",
			"map8_1.tmx",
			"map8_2.tmx",
			"map9_0.tmx",
			"map9_1.tmx",
	};
	/**
	 * Holds one JSON file, reached through ANIMATION_MAPOBJECTS (0). Its base name matches the
	 * pack named "mapobjects", but that pack is a packNameStr row reached through PACK_MAPOBJECTS
	 * (20). The two indices belong to different arrays and are not interchangeable.
	 */
	public final static String[] ANIMATION_NAME = {
			"mapobjects.json",
	};
	/**
	 * Holds four JSON files indexed by DATA_BG (0), DATA_RANGE (1), DATA_ROLE (2) and DATA_TASK
	 * (3). For example, DATA_PATH joined to DATA_NAME[DATA_ROLE] reads "data/role.json".
	 */
	public final static String[] DATA_NAME = {
			"bg.json",
			"range.json",
			"role.json",
			"task.json",
	};
	/**
	 * Each folder prefix ends in a slash, so it can be joined straight to an entry of the matching
	 * name array with no separator. For example, SPINE_PATH + SPINE_NAME[SPINE_PLANE] yields
	 * "spine/plane".
	 */
	public final static String SPINE_PATH = "spine/";
	/**
	 * Prefix for SOUND_NAME entries. For example, SOUND_PATH + SOUND_NAME[SOUND_R_JUMP], with
	 * SOUND_R_JUMP at 55, reads "sound/r_jump.ogg".
	 */
	public final static String SOUND_PATH = "sound/";
	/**
	 * The casing differs from GAMEPARTICLE_PATH ("UIparticle" against "gameParticle"). Each string
	 * is used exactly as written, so a change of case here changes the path that gets built.
	 */
	public final static String UIPARTICLE_PATH = "UIparticle/";
	/**
	 * Prefix for GAMEPARTICLE_NAME entries. For example, GAMEPARTICLE_PATH +
	 * GAMEPARTICLE_NAME[GAMEPARTICLE_MAGNET], with GAMEPARTICLE_MAGNET at 8, reads
	 * "gameParticle/magnet.px".
	 */
	public final static String GAMEPARTICLE_PATH = "gameParticle/";
	public final static String FONT_PATH = "font/";
	/**
	 * Paired with the empty TEXTUREATLAS_NAME array, so no path can be built from it until an
	 * entry is added there.
	 */
	public final static String TEXTUREATLAS_PATH = "textureAtlas/";
	/**
	 * Prefix for TMX_NAME entries. For example, TMX_PATH + TMX_NAME[TMX_MAP1_0] reads
	 * "tmx/map1_0.tmx".
	 */
	public final static String TMX_PATH = "tmx/";
	public final static String ANIMATION_PATH = "animation/";
	public final static String DATA_PATH = "data/";
	// each entry: first image index, end image index (exclusive), pack name
	public final static String[][] packNameStr = {
			new String[] {"0", "4", "bg1"},
			new String[] {"4", "8", "bg10"},
			new String[] {"8", "12", "bg2"},
			new String[] {"12", "16", "bg3"},
			new String[] {"16", "20", "bg4"},
			new String[] {"20", "24", "bg5"},
			new String[] {"24", "28", "bg6"},
			new String[] {"28", "32", "bg7"},
			new String[] {"32", "36", "bg8"},
			new String[] {"36", "40", "bg9"},
			new String[] {"40", "113", "character"},
			new String[] {"113", "121", "daily"},
			new String[] {"121", "131", "fuhuo"},
			new String[] {"131", "144", "guanggao"},
			new String[] {"144", "150", "guanqia"},
			new String[] {"150", "191", "hdms"},
			new String[] {"191", "210", "hdselement"},
			new String[] {"210", "216", "hdxz"},
			new String[] {"216", "241", "jifei"},
			new String[] {"241", "270", "main"},
			new String[] {"270", "397", "mapobjects"},
			new String[] {"397", "439", "open"},
			new String[] {"439", "472", "play"},
			new String[] {"472", "511", "renwu"},
			new String[] {"511", "515", "shezhi"},
			new String[] {"515", "538", "shop"},
			new String[] {"538", "543", "tuichu"},
			new String[] {"543", "570", "tujian"},
			new String[] {"570", "575", "zanting"},
	};
	/**
	 * Holds 617 image files, which equals IMG_LEN. Each IMG_ constant is an entry's position here,
	 * its name uppercased with the extension dropped, so .png and .jpg files look alike by
	 * constant. The array is ordered pack by pack to match packNameStr. Each packNameStr row
	 * stores its bounds as strings, and the rows abut: each end equals the next start, running
	 * from 0 up to 575. Entries 575 to 616 lie in no row. For example, row {"113","121","daily"}
	 * covers indices 113 to 120, which is eight images from daily001.png to daily007.png,
	 * including daily002b.png at 115.
	 */
	public final static String[] imageNameStr = {
			"bg1001.png",
			"bg1002.png",
			"bg1003.png",
			"bg1004.png",
			"bg101.png",
			"bg102.png",
			"bg103.png",
			"bg104.png",
			"bg801.png",
			"bg802.png",
			"bg803.png",
			"bg804.png",
			"bg601.png",
			"bg602.png",
			"bg603.png",
			"bg604.png",
			"bg401.png",
			"bg402.png",
			"bg403.png",
			"bg404.png",
			"bg501.png",
			"bg502.png",
			"bg503.png",
			"bg504.png",
			"bg301.png",
			"bg302.png",
			"bg303.png",
			"bg304.png",
			"bg701.png",
			"bg702.png",
			"bg703.png",
			"bg704.png",
			"bg201.png",
			"bg202.png",
			"bg203.png",
			"bg204.png",
			"bg901.png",
			"bg902.png",
			"bg903.png",
			"bg904.png",
			"character001.png",
			"character002.png",
			"character003.png",
			"character004.png",
			"character004b.png",
			"character005.png",
			"character006.png",
			"character007.png",
			"character009.png",
			"character010.png",
			"character011.png",
			"character012.png",
			"character013.png",
			"character014.png",
			"character015.png",
			"character016.png",
			"character017.png",
			"character018.png",
			"character019.png",
			"character020.png",
			"character021.png",
			"character022.png",
			"character023.png",
			"character024.png",
			"character025.png",
			"character026.png",
			"character027.png",
			"character028.png",
			"character029.png",
			"character030.png",
			"character031.png",
			"character032.png",
			"character033.png",
			"character034.png",
			"character035.png",
			"character036.png",
			"character037.png",
			"character038.png",
			"character039.png",
			"character040.png",
			"character041.png",
			"character042.png",
			"character043.png",
			"character044.png",
			"character045.png",
			"character046.png",
			"character047.png",
			"character048.png",
			"character049.png",
			"character050.png",
			"character051.png",
			"character052.png",
			"character053.png",
			"character054.png",
			"character055.png",
			"character056.png",
			"character057.png",
			"character058.png",
			"character059.png",
			"character060.png",
			"character061.png",
			"character062.png",
			"character063.png",
			"character064.png",
			"character065.png",
			"character066.png",
			"character067.png",
			"character068.png",
			"character069.png",
			"character070.png",
			"character071.png",
			"character072.png",
			"character073.png",
			"daily001.png",
			"daily002.png",
			"daily002b.png",
			"daily003.png",
			"daily004.png",
			"daily005.png",
			"daily006.png",
			"daily007.png",
			"fuhuo001.png",
			"fuhuo002.png",
			"fuhuo003.png",
			"fuhuo004.png",
			"fuhuo005.png",
			"fuhuo006.png",
			"fuhuo007.png",
			"fuhuo008.png",
			"fuhuo009.png",
			"fuhuo010.png",
			"guanggao1.png",
			"guanggao11.png",
			"guanggao12.png",
			"guanggao14.png",
			"guanggao16.png",
			"guanggao17.png",
			"guanggao2.png",
			"guanggao3.png",
			"guanggao4.png",
			"guanggao5.png",
			"guanggao6.png",
			"guanggao8.png",
			"guanggao9.png",
			"guanqia001.png",
			"guanqia002.png",
			"guanqia013.png",
			"guanqia014.png",
			"guanqia015.png",
			"guanqia016.png",
			"hdms01.png",
			"hdms02.png",
			"hdms03.png",
			"hdms04.png",
			"hdms05.png",
			"hdms06.png",
			"hdms07.png",
			"hdms08.png",
			"hdms09.png",
			"hdms10.png",
			"hdms11.png",
			"hdms12.png",
			"hdms13.png",
			"hdms14.png",
			"hdms15.png",
			"hdms16.png",
			"hdms17.png",
			"hdms18.png",
			"hdms19.png",
			"hdms20.png",
			"hdms21.png",
			"hdms22.png",
			"hdms23.png",
			"hdms24.png",
			"hdms25.png",
			"hdms26.png",
			"hdms27.png",
			"hdms28.png",
			"hdms29.png",
			"hdms30.png",
			"hdms31.png",
			"hdms32.png",
			"hdms33.png",
			"hdms34.png",
			"hdms35.png",
			"hdms36.png",
			"hdms37.png",
			"hdms38.png",
			"hdms39.png",
			"hdms40.png",
			"hdms41.png",
			"hdselement1.png",
			"hdselement10.png",
			"hdselement11.png",
			"hdselement12.png",
			"hdselement13.png",
			"hdselement14.png",
			"hdselement15.png",
			"hdselement16.png",
			"hdselement17.png",
			"hdselement18.png",
			"hdselement19.png",
			"hdselement2.png",
			"hdselement3.png",
			"hdselement4.png",
			"hdselement5.png",
			"hdselement6.png",
			"hdselement7.png",
			"hdselement8.png",
			"hdselement9.png",
			"hdxz1.jpg",
			"hdxz2.jpg",
			"hdxz3.jpg",
			"hdxz4.jpg",
			"xuanze001.png",
			"xuanze002.png",
			"jifei1.png",
			"jifei10.png",
			"jifei11.png",
			"jifei12.png",
			"jifei13.png",
			"jifei14.png",
			"jifei15.png",
			"jifei16.png",
			"jifei17.png",
			"jifei2.png",
			"jifei3.png",
			"jifei4.png",
			"jifei5.png",
			"jifei6.png",
			"jifei7.png",
			"jifei8.png",
			"jifei9.png",
			"jifeijuese01.png",
			"jifeijuese02.png",
			"jifeijuese03.png",
			"jifeijuese05.png",
			"jifeijuese06.png",
			"jifeijuese07.png",
			"jifeijuese08.png",
			"jifeijuese09.png",
			"major001.png",
			"major002.png",
			"major003.png",
			"major004.png",
			"major005.png",
			"major006.png",
			"major007.png",
			"major008.png",
			"major009.png",
			"major010.png",
			"major011.png",
			"major012.png",
			"major013.png",
			"major014.png",
			"major015.png",
			"major016.png",
			"major017.png",
			"major018.png",
			"major019.png",
			"major020.png",
			"major021.png",
			"tehuilibao.png",
			"time01.png",
			"time02.png",
			"time03.png",
			"time04.png",
			"time05.png",
			"tips.png",
			"tongji001.png",
			"0329.png",
			"101227.png",
			"111136.png",
			"134712.png",
			"134712b.png",
			"135209.png",
			"135415a.png",
			"135415b.png",
			"165835.png",
			"170708.png",
			"409.png",
			"s101a.png",
			"s101b.png",
			"s101c.png",
			"s101d.png",
			"s101e.png",
			"s101f.png",
			"s101g.png",
			"s101h.png",
			"s101i.png",
			"s101j.png",
			"s102a.png",
			"s102b.png",
			"s102c.png",
			"s102d.png",
			"s102e.png",
			"s102f.png",
			"s102g.png",
			"s102h.png",
			"s102i.png",
			"s102j.png",
			"s103a.png",
			"s103b.png",
			"s103c.png",
			"s103d.png",
			"s103e.png",
			"s103f.png",
			"s103g.png",
			"s103h.png",
			"s103i.png",
			"s103j.png",
			"s104a.png",
			"s104b.png",
			"s104c.png",
			"s105a.png",
			"s1a.png",
			"s1b.png",
			"s1c.png",
			"s1d.png",
			"s1e.png",
			"s1f.png",
			"s1g.png",
			"s1h.png",
			"s1i.png",
			"s1j.png",
			"s1k.png",
			"s201a.png",
			"s202a.png",
			"s203a.png",
			"s203b.png",
			"s203c.png",
			"s203d.png",
			"s203e.png",
			"s204a.png",
			"s205a.png",
			"s206a.png",
			"s2a.png",
			"s2b.png",
			"s2c.png",
			"s2d.png",
			"s2e.png",
			"s2f.png",
			"s2g.png",
			"s2h.png",
			"s2i.png",
			"s2j.png",
			"s3a.png",
			"s3b.png",
			"s3c.png",
			"s3d.png",
			"s3e.png",
			"s3f.png",
			"s3g.png",
			"s3h.png",
			"s3i.png",
			"s3j.png",
			"s401a.png",
			"s402a.png",
			"s403a.png",
			"s404a.png",
			"s405a.png",
			"s406a.png",
			"s407a.png",
			"s408a.png",
			"s409a.png",
			"s410a.png",
			"s411a.png",
			"s412a.png",
			"s413a.png",
			"s414a.png",
			"s414b.png",
			"s414c.png",
			"s414d.png",
			"s415a.png",
			"s415b.png",
			"s415c.png",
			"s415d.png",
			"s416a.png",
			"s417a.png",
			"s418a.png",
			"s419a.png",
			"s4a.png",
			"s4b.png",
			"s4c.png",
			"s4d.png",
			"s4e.png",
			"s4f.png",
			"s4g.png",
			"s4h.png",
			"s4i.png",
			"s4j.png",
			"s501a.png",
			"s502a.png",
			"s503a.png",
			"s504a.png",
			"s9998a.png",
			"s9999a.png",
			"open001.png",
			"open002.png",
			"open003.png",
			"open004.png",
			"open005.png",
			"open006.png",
			"open007.png",
			"open008.png",
			"open009.png",
			"open010.png",
			"open011.png",
			"open012.png",
			"open013.png",
			"open014.png",
			"open015.png",
			"open016.png",
			"open017.png",
			"open018.png",
			"open19.png",
			"open20.png",
			"open21.png",
			"open22.png",
			"open23.png",
			"open24.png",
			"open25.png",
			"open26.png",
			"open27.png",
			"open28.png",
			"open29.png",
			"open30.png",
			"open31.png",
			"open32.png",
			"open33.png",
			"open34.png",
			"open35.png",
			"open36.png",
			"open37.png",
			"open38.png",
			"open39.png",
			"open40.png",
			"open41.png",
			"open42.png",
			"play002.png",
			"play003.png",
			"play004.png",
			"play005.png",
			"play006.png",
			"play007.png",
			"play008.png",
			"play009.png",
			"play010.png",
			"play011.png",
			"play014.png",
			"play015.png",
			"play016.png",
			"play017.png",
			"play018.png",
			"play019.png",
			"play020.png",
			"play021.png",
			"play022.png",
			"play023.png",
			"play024.png",
			"play1.png",
			"play10.png",
			"play11.png",
			"play12.png",
			"play2.png",
			"play3.png",
			"play4.png",
			"play5.png",
			"play6.png",
			"play7.png",
			"play8.png",
			"play9.png",
			"renwu001.png",
			"renwu002.png",
			"renwu003.png",
			"renwu004.png",
			"renwu005.png",
			"renwu006.png",
			"renwu007.png",
			"renwu008.png",
			"renwu009.png",
			"renwu010.png",
			"renwu011.png",
			"renwu012.png",
			"renwu013.png",
			"renwu014.png",
			"renwu015.png",
			"renwu016.png",
			"renwu017.png",
			"renwu018.png",
			"renwu019.png",
			"renwu020.png",
			"renwu021.png",
			"renwu022.png",
			"renwu023.png",
			"renwu024.png",
			"renwu025.png",
			"renwu026.png",
			"renwu027.png",
			"renwu028.png",
			"renwu029.png",
			"renwu030.png",
			"renwu031.png",
			"renwu032.png",
			"renwu033.png",
			"renwu034.png",
			"renwu035.png",
			"renwu036.png",
			"renwu037.png",
			"renwu038.png",
			"renwu039.png",
			"shezhi001.png",
			"shezhi002.png",
			"shezhi003.png",
			"shezhi004.png",
			"shop002.png",
			"shop003.png",
			"shop004.png",
			"shop005.png",
			"shop006.png",
			"shop007.png",
			"shop008.png",
			"shop009.png",
			"shop010.png",
			"shop011.png",
			"shop012.png",
			"shop013.png",
			"shop014.png",
			"shop015.png",
			"shop016.png",
			"shop017.png",
			"shop018.png",
			"shop019.png",
			"shop020.png",
			"shop021.png",
			"shop022.png",
			"shop027.png",
			"shop28.png",
			"out001.png",
			"out002.png",
			"out003.png",
			"out004.png",
			"out005.png",
			"tujian000.png",
			"tujian001.png",
			"tujian002.png",
			"tujian003.png",
			"tujian004.png",
			"tujian005.png",
			"tujian006.png",
			"tujian007.png",
			"tujian008.png",
			"tujian009.png",
			"tujian010.png",
			"tujian011.png",
			"tujian012.png",
			"tujian013.png",
			"tujian014.png",
			"tujian015.png",
			"tujian016.png",
			"tujian017.png",
			"tujian018.png",
			"tujian019.png",
			"tujian020.png",
			"tujian021.png",
			"tujian022.png",
			"tujian023.png",
			"tujian024.png",
			"tujian025.png",
			"tujian026.png",
			"loadingbar1.png",
			"loadingbar2.png",
			"loadingbar3.png",
			"zanting001.png",
			"zanting002.png",
			"b1.jpg",
			"b2.jpg",
			"b3.jpg",
			"b4.jpg",
			"b5.png",
			"b6.jpg",
			"b7.jpg",
			"b8.jpg",
			"baojingzhang.png",
			"black.jpg",
			"blackcover.png",
			"blackcover2.png",
			"characterbg.jpg",
			"guanqia003.png",
			"guanqia004.png",
			"guanqia005.png",
			"guanqia006.png",
			"guanqia007.png",
			"guanqia008.png",
			"guanqia009.png",
			"guanqia010.png",
			"guanqia011.png",
			"guanqia012.png",
			"hdbg1.jpg",
			"hdbg10.jpg",
			"hdbg2.jpg",
			"hdbg3.jpg",
			"hdbg4.jpg",
			"hdbg5.jpg",
			"hdbg6.jpg",
			"hdbg7.jpg",
			"hdbg8.jpg",
			"hdbg9.jpg",
			"jifeijueseBG0.png",
			"jifeijueseBG1.png",
			"jifeijueseBG2.png",
			"jifeijueseBG3.png",
			"logo.png",
			"sky.jpg",
			"xiaoroulibao1.png",
			"xiaoroulibao2.png",
			"zg.jpg",
	};

	/**
	 * Pack row 0, "bg1", covers indices 0 to 3, which are the bg1001 to bg1004 files. Pack names
	 * and image names do not follow the same numbering in the bg rows, so find a bg image's pack
	 * from these bounds rather than from its file name.
	 */
	public final static int IMG_BG1001 = 0;
	public final static int IMG_BG1002 = 1;
	public final static int IMG_BG1003 = 2;
	public final static int IMG_BG1004 = 3;
	/**
	 * Pack row 1, "bg10", covers indices 4 to 7, which are bg101 to bg104. Because "bg10" sorts
	 * right after "bg1", PACK_BG10 is 1 and not 9.
	 */
	public final static int IMG_BG101 = 4;
	public final static int IMG_BG102 = 5;
	public final static int IMG_BG103 = 6;
	public final static int IMG_BG104 = 7;
	/**
	 * Pack row 2, "bg2", covers indices 8 to 11, which are the bg801 to bg804 files.
	 */
	public final static int IMG_BG801 = 8;
	public final static int IMG_BG802 = 9;
	public final static int IMG_BG803 = 10;
	public final static int IMG_BG804 = 11;
	/**
	 * Pack row 3, "bg3", covers indices 12 to 15, which are the bg601 to bg604 files.
	 */
	public final static int IMG_BG601 = 12;
	public final static int IMG_BG602 = 13;
	public final static int IMG_BG603 = 14;
	public final static int IMG_BG604 = 15;
	/**
	 * Pack row 4, "bg4", covers indices 16 to 19, which are the bg401 to bg404 files.
	 */
	public final static int IMG_BG401 = 16;
	public final static int IMG_BG402 = 17;
	public final static int IMG_BG403 = 18;
	public final static int IMG_BG404 = 19;
	/**
	 * Pack row 5, "bg5", covers indices 20 to 23, which are the bg501 to bg504 files.
	 */
	public final static int IMG_BG501 = 20;
	public final static int IMG_BG502 = 21;
	public final static int IMG_BG503 = 22;
	public final static int IMG_BG504 = 23;
	/**
	 * Pack row 6, "bg6", covers indices 24 to 27, which are the bg301 to bg304 files.
	 */
	public final static int IMG_BG301 = 24;
	public final static int IMG_BG302 = 25;
	public final static int IMG_BG303 = 26;
	public final static int IMG_BG304 = 27;
	/**
	 * Pack row 7, "bg7", covers indices 28 to 31, which are the bg701 to bg704 files.
	 */
	public final static int IMG_BG701 = 28;
	public final static int IMG_BG702 = 29;
	public final static int IMG_BG703 = 30;
	public final static int IMG_BG704 = 31;
	/**
	 * Pack row 8, "bg8", covers indices 32 to 35, which are the bg201 to bg204 files.
	 */
	public final static int IMG_BG201 = 32;
	public final static int IMG_BG202 = 33;
	public final static int IMG_BG203 = 34;
	public final static int IMG_BG204 = 35;
	/**
	 * Pack row 9, "bg9", covers indices 36 to 39, which are the bg901 to bg904 files. Index 40
	 * starts the character row, so each bg row holds exactly four images.
	 */
	public final static int IMG_BG901 = 36;
	public final static int IMG_BG902 = 37;
	public final static int IMG_BG903 = 38;
	public final static int IMG_BG904 = 39;
	/**
	 * Pack row 10, "character", covers indices 40 to 112, which is 73 images. No character008
	 * exists, and character004b sits at 44 between 004 and 005. As a result the offset from the
	 * file number is not uniform. IMG_CHARACTER005 is 45, which is 40 + 5, while IMG_CHARACTER009
	 * is 48, which is 39 + 9. Use the named constant rather than computing an index from the
	 * number.
	 */
	public final static int IMG_CHARACTER001 = 40;
	public final static int IMG_CHARACTER002 = 41;
	public final static int IMG_CHARACTER003 = 42;
	public final static int IMG_CHARACTER004 = 43;
	public final static int IMG_CHARACTER004B = 44;
	public final static int IMG_CHARACTER005 = 45;
	public final static int IMG_CHARACTER006 = 46;
	public final static int IMG_CHARACTER007 = 47;
	public final static int IMG_CHARACTER009 = 48;
	public final static int IMG_CHARACTER010 = 49;
	public final static int IMG_CHARACTER011 = 50;
	public final static int IMG_CHARACTER012 = 51;
	public final static int IMG_CHARACTER013 = 52;
	public final static int IMG_CHARACTER014 = 53;
	public final static int IMG_CHARACTER015 = 54;
	public final static int IMG_CHARACTER016 = 55;
	public final static int IMG_CHARACTER017 = 56;
	public final static int IMG_CHARACTER018 = 57;
	public final static int IMG_CHARACTER019 = 58;
	public final static int IMG_CHARACTER020 = 59;
	public final static int IMG_CHARACTER021 = 60;
	public final static int IMG_CHARACTER022 = 61;
	public final static int IMG_CHARACTER023 = 62;
	public final static int IMG_CHARACTER024 = 63;
	public final static int IMG_CHARACTER025 = 64;
	public final static int IMG_CHARACTER026 = 65;
	public final static int IMG_CHARACTER027 = 66;
	public final static int IMG_CHARACTER028 = 67;
	public final static int IMG_CHARACTER029 = 68;
	public final static int IMG_CHARACTER030 = 69;
	public final static int IMG_CHARACTER031 = 70;
	public final static int IMG_CHARACTER032 = 71;
	public final static int IMG_CHARACTER033 = 72;
	public final static int IMG_CHARACTER034 = 73;
	public final static int IMG_CHARACTER035 = 74;
	public final static int IMG_CHARACTER036 = 75;
	public final static int IMG_CHARACTER037 = 76;
	public final static int IMG_CHARACTER038 = 77;
	public final static int IMG_CHARACTER039 = 78;
	public final static int IMG_CHARACTER040 = 79;
	public final static int IMG_CHARACTER041 = 80;
	public final static int IMG_CHARACTER042 = 81;
	public final static int IMG_CHARACTER043 = 82;
	public final static int IMG_CHARACTER044 = 83;
	public final static int IMG_CHARACTER045 = 84;
	public final static int IMG_CHARACTER046 = 85;
	public final static int IMG_CHARACTER047 = 86;
	public final static int IMG_CHARACTER048 = 87;
	public final static int IMG_CHARACTER049 = 88;
	public final static int IMG_CHARACTER050 = 89;
	public final static int IMG_CHARACTER051 = 90;
	public final static int IMG_CHARACTER052 = 91;
	public final static int IMG_CHARACTER053 = 92;
	public final static int IMG_CHARACTER054 = 93;
	public final static int IMG_CHARACTER055 = 94;
	public final static int IMG_CHARACTER056 = 95;
	public final static int IMG_CHARACTER057 = 96;
	public final static int IMG_CHARACTER058 = 97;
	public final static int IMG_CHARACTER059 = 98;
	public final static int IMG_CHARACTER060 = 99;
	public final static int IMG_CHARACTER061 = 100;
	public final static int IMG_CHARACTER062 = 101;
	public final static int IMG_CHARACTER063 = 102;
	public final static int IMG_CHARACTER064 = 103;
	public final static int IMG_CHARACTER065 = 104;
	public final static int IMG_CHARACTER066 = 105;
	public final static int IMG_CHARACTER067 = 106;
	public final static int IMG_CHARACTER068 = 107;
	public final static int IMG_CHARACTER069 = 108;
	public final static int IMG_CHARACTER070 = 109;
	public final static int IMG_CHARACTER071 = 110;
	public final static int IMG_CHARACTER072 = 111;
	public final static int IMG_CHARACTER073 = 112;
	/**
	 * Pack row 11, "daily", covers indices 113 to 120. The extra daily002b at 115 shifts daily003
	 * through daily007 up by one, to 116 through 120.
	 */
	public final static int IMG_DAILY001 = 113;
	public final static int IMG_DAILY002 = 114;
	public final static int IMG_DAILY002B = 115;
	public final static int IMG_DAILY003 = 116;
	public final static int IMG_DAILY004 = 117;
	public final static int IMG_DAILY005 = 118;
	public final static int IMG_DAILY006 = 119;
	public final static int IMG_DAILY007 = 120;
	/**
	 * Pack row 12, "fuhuo", covers indices 121 to 130, ten images in sequence. IMG_FUHUOnnn
	 * therefore equals 120 + nnn.
	 */
	public final static int IMG_FUHUO001 = 121;
	public final static int IMG_FUHUO002 = 122;
	public final static int IMG_FUHUO003 = 123;
	public final static int IMG_FUHUO004 = 124;
	public final static int IMG_FUHUO005 = 125;
	public final static int IMG_FUHUO006 = 126;
	public final static int IMG_FUHUO007 = 127;
	public final static int IMG_FUHUO008 = 128;
	public final static int IMG_FUHUO009 = 129;
	public final static int IMG_FUHUO010 = 130;
	/**
	 * Pack row 13, "guanggao", covers indices 131 to 143, thirteen images with gaps in their
	 * numbering. They are ordered as strings, so guanggao11 to guanggao17 (132 to 136) come before
	 * guanggao2, which is 137.
	 */
	public final static int IMG_GUANGGAO1 = 131;
	public final static int IMG_GUANGGAO11 = 132;
	public final static int IMG_GUANGGAO12 = 133;
	public final static int IMG_GUANGGAO14 = 134;
	public final static int IMG_GUANGGAO16 = 135;
	public final static int IMG_GUANGGAO17 = 136;
	public final static int IMG_GUANGGAO2 = 137;
	public final static int IMG_GUANGGAO3 = 138;
	public final static int IMG_GUANGGAO4 = 139;
	public final static int IMG_GUANGGAO5 = 140;
	public final static int IMG_GUANGGAO6 = 141;
	public final static int IMG_GUANGGAO8 = 142;
	public final static int IMG_GUANGGAO9 = 143;
	/**
	 * Pack row 14, "guanqia", covers indices 144 to 149. It holds only guanqia001, guanqia002 and
	 * guanqia013 to guanqia016. guanqia003 to guanqia012 sit at 588 to 597, which lies beyond
	 * every pack row.
	 */
	public final static int IMG_GUANQIA001 = 144;
	public final static int IMG_GUANQIA002 = 145;
	public final static int IMG_GUANQIA013 = 146;
	public final static int IMG_GUANQIA014 = 147;
	public final static int IMG_GUANQIA015 = 148;
	public final static int IMG_GUANQIA016 = 149;
	/**
	 * Pack row 15, "hdms", covers indices 150 to 190, forty-one images numbered without gaps.
	 * IMG_HDMSnn therefore equals 149 + nn; for example, IMG_HDMS41 is 190.
	 */
	public final static int IMG_HDMS01 = 150;
	public final static int IMG_HDMS02 = 151;
	public final static int IMG_HDMS03 = 152;
	public final static int IMG_HDMS04 = 153;
	public final static int IMG_HDMS05 = 154;
	public final static int IMG_HDMS06 = 155;
	public final static int IMG_HDMS07 = 156;
	public final static int IMG_HDMS08 = 157;
	public final static int IMG_HDMS09 = 158;
	public final static int IMG_HDMS10 = 159;
	public final static int IMG_HDMS11 = 160;
	public final static int IMG_HDMS12 = 161;
	public final static int IMG_HDMS13 = 162;
	public final static int IMG_HDMS14 = 163;
	public final static int IMG_HDMS15 = 164;
	public final static int IMG_HDMS16 = 165;
	public final static int IMG_HDMS17 = 166;
	public final static int IMG_HDMS18 = 167;
	public final static int IMG_HDMS19 = 168;
	public final static int IMG_HDMS20 = 169;
	public final static int IMG_HDMS21 = 170;
	public final static int IMG_HDMS22 = 171;
	public final static int IMG_HDMS23 = 172;
	public final static int IMG_HDMS24 = 173;
	public final static int IMG_HDMS25 = 174;
	public final static int IMG_HDMS26 = 175;
	public final static int IMG_HDMS27 = 176;
	public final static int IMG_HDMS28 = 177;
	public final static int IMG_HDMS29 = 178;
	public final static int IMG_HDMS30 = 179;
	public final static int IMG_HDMS31 = 180;
	public final static int IMG_HDMS32 = 181;
	public final static int IMG_HDMS33 = 182;
	public final static int IMG_HDMS34 = 183;
	public final static int IMG_HDMS35 = 184;
	public final static int IMG_HDMS36 = 185;
	public final static int IMG_HDMS37 = 186;
	public final static int IMG_HDMS38 = 187;
	public final static int IMG_HDMS39 = 188;
	public final static int IMG_HDMS40 = 189;
	public final static int IMG_HDMS41 = 190;
	/**
	 * Pack row 16, "hdselement", covers indices 191 to 209. The string order places hdselement10
	 * to hdselement19 (192 to 201) between hdselement1 and hdselement2, so IMG_HDSELEMENT2 is 202.
	 */
	public final static int IMG_HDSELEMENT1 = 191;
	public final static int IMG_HDSELEMENT10 = 192;
	public final static int IMG_HDSELEMENT11 = 193;
	public final static int IMG_HDSELEMENT12 = 194;
	public final static int IMG_HDSELEMENT13 = 195;
	public final static int IMG_HDSELEMENT14 = 196;
	public final static int IMG_HDSELEMENT15 = 197;
	public final static int IMG_HDSELEMENT16 = 198;
	public final static int IMG_HDSELEMENT17 = 199;
	public final static int IMG_HDSELEMENT18 = 200;
	public final static int IMG_HDSELEMENT19 = 201;
	public final static int IMG_HDSELEMENT2 = 202;
	public final static int IMG_HDSELEMENT3 = 203;
	public final static int IMG_HDSELEMENT4 = 204;
	public final static int IMG_HDSELEMENT5 = 205;
	public final static int IMG_HDSELEMENT6 = 206;
	public final static int IMG_HDSELEMENT7 = 207;
	public final static int IMG_HDSELEMENT8 = 208;
	public final static int IMG_HDSELEMENT9 = 209;
	/**
	 * Pack row 17, "hdxz", covers indices 210 to 215. That takes in the four hdxz .jpg files and
	 * also xuanze001 and xuanze002 at 214 and 215, because the row's exclusive end is 216.
	 */
	public final static int IMG_HDXZ1 = 210;
	public final static int IMG_HDXZ2 = 211;
	public final static int IMG_HDXZ3 = 212;
	public final static int IMG_HDXZ4 = 213;
	public final static int IMG_XUANZE001 = 214;
	public final static int IMG_XUANZE002 = 215;
	/**
	 * Pack row 18, "jifei", covers indices 216 to 240. jifei1 to jifei17 are in string order from
	 * 216 to 232, with jifei2 at 225. The jifeijuese files follow from 233, and there is no 04.
	 * The jifeijueseBG files are elsewhere, at 608 to 611, outside any row.
	 */
	public final static int IMG_JIFEI1 = 216;
	public final static int IMG_JIFEI10 = 217;
	public final static int IMG_JIFEI11 = 218;
	public final static int IMG_JIFEI12 = 219;
	public final static int IMG_JIFEI13 = 220;
	public final static int IMG_JIFEI14 = 221;
	public final static int IMG_JIFEI15 = 222;
	public final static int IMG_JIFEI16 = 223;
	public final static int IMG_JIFEI17 = 224;
	public final static int IMG_JIFEI2 = 225;
	public final static int IMG_JIFEI3 = 226;
	public final static int IMG_JIFEI4 = 227;
	public final static int IMG_JIFEI5 = 228;
	public final static int IMG_JIFEI6 = 229;
	public final static int IMG_JIFEI7 = 230;
	public final static int IMG_JIFEI8 = 231;
	public final static int IMG_JIFEI9 = 232;
	public final static int IMG_JIFEIJUESE01 = 233;
	public final static int IMG_JIFEIJUESE02 = 234;
	public final static int IMG_JIFEIJUESE03 = 235;
	public final static int IMG_JIFEIJUESE05 = 236;
	public final static int IMG_JIFEIJUESE06 = 237;
	public final static int IMG_JIFEIJUESE07 = 238;
	public final static int IMG_JIFEIJUESE08 = 239;
	public final static int IMG_JIFEIJUESE09 = 240;
	/**
	 * Pack row 19, "main", covers indices 241 to 269, which is 29 images. These are major001 to
	 * major021, then tehuilibao, time01 to time05, tips and tongji001. No image in the row carries
	 * the pack's name.
	 */
	public final static int IMG_MAJOR001 = 241;
	public final static int IMG_MAJOR002 = 242;
	public final static int IMG_MAJOR003 = 243;
	public final static int IMG_MAJOR004 = 244;
	public final static int IMG_MAJOR005 = 245;
	public final static int IMG_MAJOR006 = 246;
	public final static int IMG_MAJOR007 = 247;
	public final static int IMG_MAJOR008 = 248;
	public final static int IMG_MAJOR009 = 249;
	public final static int IMG_MAJOR010 = 250;
	public final static int IMG_MAJOR011 = 251;
	public final static int IMG_MAJOR012 = 252;
	public final static int IMG_MAJOR013 = 253;
	public final static int IMG_MAJOR014 = 254;
	public final static int IMG_MAJOR015 = 255;
	public final static int IMG_MAJOR016 = 256;
	public final static int IMG_MAJOR017 = 257;
	public final static int IMG_MAJOR018 = 258;
	public final static int IMG_MAJOR019 = 259;
	public final static int IMG_MAJOR020 = 260;
	public final static int IMG_MAJOR021 = 261;
	public final static int IMG_TEHUILIBAO = 262;
	public final static int IMG_TIME01 = 263;
	public final static int IMG_TIME02 = 264;
	public final static int IMG_TIME03 = 265;
	public final static int IMG_TIME04 = 266;
	public final static int IMG_TIME05 = 267;
	public final static int IMG_TIPS = 268;
	public final static int IMG_TONGJI001 = 269;
	/**
	 * Pack row 20, "mapobjects", is the widest slice: indices 270 to 396, which is 127 images. It
	 * opens with eleven numeric names (270 to 280) and then the s-series files. Inserting an image
	 * anywhere in this stretch moves every later IMG_ value and each later row bound.
	 */
	public final static int IMG_0329 = 270;
	public final static int IMG_101227 = 271;
	public final static int IMG_111136 = 272;
	public final static int IMG_134712 = 273;
	public final static int IMG_134712B = 274;
	public final static int IMG_135209 = 275;
	public final static int IMG_135415A = 276;
	public final static int IMG_135415B = 277;
	public final static int IMG_165835 = 278;
	public final static int IMG_170708 = 279;
	public final static int IMG_409 = 280;
	/**
	 * The s101a to s105a images (281 to 314) share base names with entries in GAMEPARTICLE_NAME,
	 * but they have their own numbering here.
	 */
	public final static int IMG_S101A = 281;
	public final static int IMG_S101B = 282;
	public final static int IMG_S101C = 283;
	public final static int IMG_S101D = 284;
	public final static int IMG_S101E = 285;
	public final static int IMG_S101F = 286;
	public final static int IMG_S101G = 287;
	public final static int IMG_S101H = 288;
	public final static int IMG_S101I = 289;
	public final static int IMG_S101J = 290;
	public final static int IMG_S102A = 291;
	public final static int IMG_S102B = 292;
	public final static int IMG_S102C = 293;
	public final static int IMG_S102D = 294;
	public final static int IMG_S102E = 295;
	public final static int IMG_S102F = 296;
	public final static int IMG_S102G = 297;
	public final static int IMG_S102H = 298;
	public final static int IMG_S102I = 299;
	public final static int IMG_S102J = 300;
	public final static int IMG_S103A = 301;
	public final static int IMG_S103B = 302;
	public final static int IMG_S103C = 303;
	public final static int IMG_S103D = 304;
	public final static int IMG_S103E = 305;
	public final static int IMG_S103F = 306;
	public final static int IMG_S103G = 307;
	public final static int IMG_S103H = 308;
	public final static int IMG_S103I = 309;
	public final static int IMG_S103J = 310;
	public final static int IMG_S104A = 311;
	public final static int IMG_S104B = 312;
	public final static int IMG_S104C = 313;
	public final static int IMG_S105A = 314;
	public final static int IMG_S1A = 315;
	public final static int IMG_S1B = 316;
	public final static int IMG_S1C = 317;
	public final static int IMG_S1D = 318;
	public final static int IMG_S1E = 319;
	public final static int IMG_S1F = 320;
	public final static int IMG_S1G = 321;
	public final static int IMG_S1H = 322;
	public final static int IMG_S1I = 323;
	public final static int IMG_S1J = 324;
	public final static int IMG_S1K = 325;
	/**
	 * The s201a to s206a images (326 to 335) share base names with SPINE_NAME entries 49 to 58,
	 * which is a separate index space.
	 */
	public final static int IMG_S201A = 326;
	public final static int IMG_S202A = 327;
	public final static int IMG_S203A = 328;
	public final static int IMG_S203B = 329;
	public final static int IMG_S203C = 330;
	public final static int IMG_S203D = 331;
	public final static int IMG_S203E = 332;
	public final static int IMG_S204A = 333;
	public final static int IMG_S205A = 334;
	public final static int IMG_S206A = 335;
	public final static int IMG_S2A = 336;
	public final static int IMG_S2B = 337;
	public final static int IMG_S2C = 338;
	public final static int IMG_S2D = 339;
	public final static int IMG_S2E = 340;
	public final static int IMG_S2F = 341;
	public final static int IMG_S2G = 342;
	public final static int IMG_S2H = 343;
	public final static int IMG_S2I = 344;
	public final static int IMG_S2J = 345;
	public final static int IMG_S3A = 346;
	public final static int IMG_S3B = 347;
	public final static int IMG_S3C = 348;
	public final static int IMG_S3D = 349;
	public final static int IMG_S3E = 350;
	public final static int IMG_S3F = 351;
	public final static int IMG_S3G = 352;
	public final static int IMG_S3H = 353;
	public final static int IMG_S3I = 354;
	public final static int IMG_S3J = 355;
	public final static int IMG_S401A = 356;
	public final static int IMG_S402A = 357;
	public final static int IMG_S403A = 358;
	public final static int IMG_S404A = 359;
	public final static int IMG_S405A = 360;
	public final static int IMG_S406A = 361;
	public final static int IMG_S407A = 362;
	public final static int IMG_S408A = 363;
	public final static int IMG_S409A = 364;
	public final static int IMG_S410A = 365;
	public final static int IMG_S411A = 366;
	public final static int IMG_S412A = 367;
	public final static int IMG_S413A = 368;
	public final static int IMG_S414A = 369;
	public final static int IMG_S414B = 370;
	public final static int IMG_S414C = 371;
	public final static int IMG_S414D = 372;
	public final static int IMG_S415A = 373;
	public final static int IMG_S415B = 374;
	public final static int IMG_S415C = 375;
	public final static int IMG_S415D = 376;
	public final static int IMG_S416A = 377;
	public final static int IMG_S417A = 378;
	public final static int IMG_S418A = 379;
	public final static int IMG_S419A = 380;
	public final static int IMG_S4A = 381;
	public final static int IMG_S4B = 382;
	public final static int IMG_S4C = 383;
	public final static int IMG_S4D = 384;
	public final static int IMG_S4E = 385;
	public final static int IMG_S4F = 386;
	public final static int IMG_S4G = 387;
	public final static int IMG_S4H = 388;
	public final static int IMG_S4I = 389;
	public final static int IMG_S4J = 390;
	public final static int IMG_S501A = 391;
	public final static int IMG_S502A = 392;
	public final static int IMG_S503A = 393;
	public final static int IMG_S504A = 394;
	/**
	 * IMG_S9999A, at 396, is the last index in the mapobjects row; the next row starts at 397.
	 */
	public final static int IMG_S9998A = 395;
	public final static int IMG_S9999A = 396;
	/**
	 * Pack row 21, "open", covers indices 397 to 438, which is 42 images. The names switch from
	 * three digits to two after open018, which is 414. IMG_OPEN19 is 415, and IMG_OPENnn equals
	 * 396 + nn throughout.
	 */
	public final static int IMG_OPEN001 = 397;
	public final static int IMG_OPEN002 = 398;
	public final static int IMG_OPEN003 = 399;
	public final static int IMG_OPEN004 = 400;
	public final static int IMG_OPEN005 = 401;
	public final static int IMG_OPEN006 = 402;
	public final static int IMG_OPEN007 = 403;
	public final static int IMG_OPEN008 = 404;
	public final static int IMG_OPEN009 = 405;
	public final static int IMG_OPEN010 = 406;
	public final static int IMG_OPEN011 = 407;
	public final static int IMG_OPEN012 = 408;
	public final static int IMG_OPEN013 = 409;
	public final static int IMG_OPEN014 = 410;
	public final static int IMG_OPEN015 = 411;
	public final static int IMG_OPEN016 = 412;
	public final static int IMG_OPEN017 = 413;
	public final static int IMG_OPEN018 = 414;
	public final static int IMG_OPEN19 = 415;
	public final static int IMG_OPEN20 = 416;
	public final static int IMG_OPEN21 = 417;
	public final static int IMG_OPEN22 = 418;
	public final static int IMG_OPEN23 = 419;
	public final static int IMG_OPEN24 = 420;
	public final static int IMG_OPEN25 = 421;
	public final static int IMG_OPEN26 = 422;
	public final static int IMG_OPEN27 = 423;
	public final static int IMG_OPEN28 = 424;
	public final static int IMG_OPEN29 = 425;
	public final static int IMG_OPEN30 = 426;
	public final static int IMG_OPEN31 = 427;
	public final static int IMG_OPEN32 = 428;
	public final static int IMG_OPEN33 = 429;
	public final static int IMG_OPEN34 = 430;
	public final static int IMG_OPEN35 = 431;
	public final static int IMG_OPEN36 = 432;
	public final static int IMG_OPEN37 = 433;
	public final static int IMG_OPEN38 = 434;
	public final static int IMG_OPEN39 = 435;
	public final static int IMG_OPEN40 = 436;
	public final static int IMG_OPEN41 = 437;
	public final static int IMG_OPEN42 = 438;
	/**
	 * Pack row 22, "play", covers indices 439 to 471. play002 to play024 come first, with no 001,
	 * 012 or 013. Then play1 to play12 follow in string order, so IMG_PLAY1 is 460 and IMG_PLAY2
	 * is 464.
	 */
	public final static int IMG_PLAY002 = 439;
	public final static int IMG_PLAY003 = 440;
	public final static int IMG_PLAY004 = 441;
	public final static int IMG_PLAY005 = 442;
	public final static int IMG_PLAY006 = 443;
	public final static int IMG_PLAY007 = 444;
	public final static int IMG_PLAY008 = 445;
	public final static int IMG_PLAY009 = 446;
	public final static int IMG_PLAY010 = 447;
	public final static int IMG_PLAY011 = 448;
	public final static int IMG_PLAY014 = 449;
	public final static int IMG_PLAY015 = 450;
	public final static int IMG_PLAY016 = 451;
	public final static int IMG_PLAY017 = 452;
	public final static int IMG_PLAY018 = 453;
	public final static int IMG_PLAY019 = 454;
	public final static int IMG_PLAY020 = 455;
	public final static int IMG_PLAY021 = 456;
	public final static int IMG_PLAY022 = 457;
	public final static int IMG_PLAY023 = 458;
	public final static int IMG_PLAY024 = 459;
	public final static int IMG_PLAY1 = 460;
	public final static int IMG_PLAY10 = 461;
	public final static int IMG_PLAY11 = 462;
	public final static int IMG_PLAY12 = 463;
	public final static int IMG_PLAY2 = 464;
	public final static int IMG_PLAY3 = 465;
	public final static int IMG_PLAY4 = 466;
	public final static int IMG_PLAY5 = 467;
	public final static int IMG_PLAY6 = 468;
	public final static int IMG_PLAY7 = 469;
	public final static int IMG_PLAY8 = 470;
	public final static int IMG_PLAY9 = 471;
	/**
	 * Pack row 23, "renwu", covers indices 472 to 510, thirty-nine images in sequence.
	 * IMG_RENWUnnn therefore equals 471 + nnn.
	 */
	public final static int IMG_RENWU001 = 472;
	public final static int IMG_RENWU002 = 473;
	public final static int IMG_RENWU003 = 474;
	public final static int IMG_RENWU004 = 475;
	public final static int IMG_RENWU005 = 476;
	public final static int IMG_RENWU006 = 477;
	public final static int IMG_RENWU007 = 478;
	public final static int IMG_RENWU008 = 479;
	public final static int IMG_RENWU009 = 480;
	public final static int IMG_RENWU010 = 481;
	public final static int IMG_RENWU011 = 482;
	public final static int IMG_RENWU012 = 483;
	public final static int IMG_RENWU013 = 484;
	public final static int IMG_RENWU014 = 485;
	public final static int IMG_RENWU015 = 486;
	public final static int IMG_RENWU016 = 487;
	public final static int IMG_RENWU017 = 488;
	public final static int IMG_RENWU018 = 489;
	public final static int IMG_RENWU019 = 490;
	public final static int IMG_RENWU020 = 491;
	public final static int IMG_RENWU021 = 492;
	public final static int IMG_RENWU022 = 493;
	public final static int IMG_RENWU023 = 494;
	public final static int IMG_RENWU024 = 495;
	public final static int IMG_RENWU025 = 496;
	public final static int IMG_RENWU026 = 497;
	public final static int IMG_RENWU027 = 498;
	public final static int IMG_RENWU028 = 499;
	public final static int IMG_RENWU029 = 500;
	public final static int IMG_RENWU030 = 501;
	public final static int IMG_RENWU031 = 502;
	public final static int IMG_RENWU032 = 503;
	public final static int IMG_RENWU033 = 504;
	public final static int IMG_RENWU034 = 505;
	public final static int IMG_RENWU035 = 506;
	public final static int IMG_RENWU036 = 507;
	public final static int IMG_RENWU037 = 508;
	public final static int IMG_RENWU038 = 509;
	public final static int IMG_RENWU039 = 510;
	/**
	 * Pack row 24, "shezhi", covers indices 511 to 514, four images.
	 */
	public final static int IMG_SHEZHI001 = 511;
	public final static int IMG_SHEZHI002 = 512;
	public final static int IMG_SHEZHI003 = 513;
	public final static int IMG_SHEZHI004 = 514;
	/**
	 * Pack row 25, "shop", covers indices 515 to 537, which is 23 images. The numbering runs
	 * shop002 to shop022 and then jumps to shop027 and a two-digit shop28. IMG_SHOP28 is the row's
	 * last index, 537.
	 */
	public final static int IMG_SHOP002 = 515;
	public final static int IMG_SHOP003 = 516;
	public final static int IMG_SHOP004 = 517;
	public final static int IMG_SHOP005 = 518;
	public final static int IMG_SHOP006 = 519;
	public final static int IMG_SHOP007 = 520;
	public final static int IMG_SHOP008 = 521;
	public final static int IMG_SHOP009 = 522;
	public final static int IMG_SHOP010 = 523;
	public final static int IMG_SHOP011 = 524;
	public final static int IMG_SHOP012 = 525;
	public final static int IMG_SHOP013 = 526;
	public final static int IMG_SHOP014 = 527;
	public final static int IMG_SHOP015 = 528;
	public final static int IMG_SHOP016 = 529;
	public final static int IMG_SHOP017 = 530;
	public final static int IMG_SHOP018 = 531;
	public final static int IMG_SHOP019 = 532;
	public final static int IMG_SHOP020 = 533;
	public final static int IMG_SHOP021 = 534;
	public final static int IMG_SHOP022 = 535;
	public final static int IMG_SHOP027 = 536;
	public final static int IMG_SHOP28 = 537;
	/**
	 * Pack row 26, "tuichu", covers indices 538 to 542. These are the out001 to out005 images; the
	 * pack name differs from the file names.
	 */
	public final static int IMG_OUT001 = 538;
	public final static int IMG_OUT002 = 539;
	public final static int IMG_OUT003 = 540;
	public final static int IMG_OUT004 = 541;
	public final static int IMG_OUT005 = 542;
	/**
	 * Pack row 27, "tujian", covers indices 543 to 569. Numbering starts at tujian000, so
	 * IMG_TUJIANnnn equals 543 + nnn; for example, IMG_TUJIAN026 is 569.
	 */
	public final static int IMG_TUJIAN000 = 543;
	public final static int IMG_TUJIAN001 = 544;
	public final static int IMG_TUJIAN002 = 545;
	public final static int IMG_TUJIAN003 = 546;
	public final static int IMG_TUJIAN004 = 547;
	public final static int IMG_TUJIAN005 = 548;
	public final static int IMG_TUJIAN006 = 549;
	public final static int IMG_TUJIAN007 = 550;
	public final static int IMG_TUJIAN008 = 551;
	public final static int IMG_TUJIAN009 = 552;
	public final static int IMG_TUJIAN010 = 553;
	public final static int IMG_TUJIAN011 = 554;
	public final static int IMG_TUJIAN012 = 555;
	public final static int IMG_TUJIAN013 = 556;
	public final static int IMG_TUJIAN014 = 557;
	public final static int IMG_TUJIAN015 = 558;
	public final static int IMG_TUJIAN016 = 559;
	public final static int IMG_TUJIAN017 = 560;
	public final static int IMG_TUJIAN018 = 561;
	public final static int IMG_TUJIAN019 = 562;
	public final static int IMG_TUJIAN020 = 563;
	public final static int IMG_TUJIAN021 = 564;
	public final static int IMG_TUJIAN022 = 565;
	public final static int IMG_TUJIAN023 = 566;
	public final static int IMG_TUJIAN024 = 567;
	public final static int IMG_TUJIAN025 = 568;
	public final static int IMG_TUJIAN026 = 569;
	/**
	 * Pack row 28, "zanting", covers indices 570 to 574. That takes in loadingbar1 to loadingbar3
	 * ahead of zanting001 and zanting002. This is the final row, and its end, 575, is where
	 * unpacked images begin.
	 */
	public final static int IMG_LOADINGBAR1 = 570;
	public final static int IMG_LOADINGBAR2 = 571;
	public final static int IMG_LOADINGBAR3 = 572;
	public final static int IMG_ZANTING001 = 573;
	public final static int IMG_ZANTING002 = 574;
	/**
	 * Indices 575 to 616, which is 42 images, are past the end of the last packNameStr row. So a
	 * search through the rows finds no pack for any of them. They are listed alphabetically and
	 * mix .jpg with .png; for example, b5 is a .png among .jpg siblings.
	 */
	public final static int IMG_B1 = 575;
	public final static int IMG_B2 = 576;
	public final static int IMG_B3 = 577;
	public final static int IMG_B4 = 578;
	public final static int IMG_B5 = 579;
	public final static int IMG_B6 = 580;
	public final static int IMG_B7 = 581;
	public final static int IMG_B8 = 582;
	public final static int IMG_BAOJINGZHANG = 583;
	public final static int IMG_BLACK = 584;
	public final static int IMG_BLACKCOVER = 585;
	public final static int IMG_BLACKCOVER2 = 586;
	public final static int IMG_CHARACTERBG = 587;
	/**
	 * guanqia003 to guanqia012 belong here, outside the guanqia row (144 to 149), even though they
	 * share its name prefix.
	 */
	public final static int IMG_GUANQIA003 = 588;
	public final static int IMG_GUANQIA004 = 589;
	public final static int IMG_GUANQIA005 = 590;
	public final static int IMG_GUANQIA006 = 591;
	public final static int IMG_GUANQIA007 = 592;
	public final static int IMG_GUANQIA008 = 593;
	public final static int IMG_GUANQIA009 = 594;
	public final static int IMG_GUANQIA010 = 595;
	public final static int IMG_GUANQIA011 = 596;
	public final static int IMG_GUANQIA012 = 597;
	public final static int IMG_HDBG1 = 598;
	public final static int IMG_HDBG10 = 599;
	public final static int IMG_HDBG2 = 600;
	public final static int IMG_HDBG3 = 601;
	public final static int IMG_HDBG4 = 602;
	public final static int IMG_HDBG5 = 603;
	public final static int IMG_HDBG6 = 604;
	public final static int IMG_HDBG7 = 605;
	public final static int IMG_HDBG8 = 606;
	public final static int IMG_HDBG9 = 607;
	/**
	 * The jifeijueseBG files are separate from the jifeijuese images, which are 233 to 240 inside
	 * the jifei row.
	 */
	public final static int IMG_JIFEIJUESEBG0 = 608;
	public final static int IMG_JIFEIJUESEBG1 = 609;
	public final static int IMG_JIFEIJUESEBG2 = 610;
	public final static int IMG_JIFEIJUESEBG3 = 611;
	public final static int IMG_LOGO = 612;
	public final static int IMG_SKY = 613;
	public final static int IMG_XIAOROULIBAO1 = 614;
	public final static int IMG_XIAOROULIBAO2 = 615;
	public final static int IMG_ZG = 616;
	/**
	 * IMG_LEN is one past IMG_ZG (616), so it equals the length of imageNameStr. It is the right
	 * size for any per-image array and the upper bound for an image-index loop. Adding an image
	 * means raising it along with renumbering.
	 */
	public final static int IMG_LEN = 617;

	/**
	 * PACK_ values are row positions in packNameStr and run from 0 to 28. For example,
	 * packNameStr[PACK_SHOP] is {"515","538","shop"}; parsing those bounds gives 538 - 515 = 23
	 * images. The rows are ordered by pack name as strings.
	 */
	public final static int PACK_BG1 = 0;
	public final static int PACK_BG10 = 1;
	public final static int PACK_BG2 = 2;
	public final static int PACK_BG3 = 3;
	public final static int PACK_BG4 = 4;
	public final static int PACK_BG5 = 5;
	public final static int PACK_BG6 = 6;
	public final static int PACK_BG7 = 7;
	public final static int PACK_BG8 = 8;
	public final static int PACK_BG9 = 9;
	/**
	 * PACK_CHARACTER selects row {"40","113","character"}, which covers IMG_CHARACTER001 (40) up
	 * to but not including 113, the first daily image.
	 */
	public final static int PACK_CHARACTER = 10;
	public final static int PACK_DAILY = 11;
	public final static int PACK_FUHUO = 12;
	public final static int PACK_GUANGGAO = 13;
	public final static int PACK_GUANQIA = 14;
	public final static int PACK_HDMS = 15;
	public final static int PACK_HDSELEMENT = 16;
	public final static int PACK_HDXZ = 17;
	public final static int PACK_JIFEI = 18;
	public final static int PACK_MAIN = 19;
	/**
	 * PACK_MAPOBJECTS selects the 127-image row from 270 to 396. It is unrelated by index to
	 * ANIMATION_MAPOBJECTS (0), even though the names match.
	 */
	public final static int PACK_MAPOBJECTS = 20;
	public final static int PACK_OPEN = 21;
	public final static int PACK_PLAY = 22;
	public final static int PACK_RENWU = 23;
	public final static int PACK_SHEZHI = 24;
	public final static int PACK_SHOP = 25;
	/**
	 * PACK_TUICHU selects the row whose images are named out001 to out005 (538 to 542).
	 */
	public final static int PACK_TUICHU = 26;
	public final static int PACK_TUJIAN = 27;
	/**
	 * This is the highest valid pack index, because packNameStr has 29 rows. A value of 29 or
	 * above would fall outside the array.
	 */
	public final static int PACK_ZANTING = 28;

	/**
	 * SPINE_ values are positions in SPINE_NAME, from 0 to 68, in the same order as the array.
	 * Adding a skeleton in the middle means shifting every later value by one.
	 */
	public final static int SPINE_BAOJINGZHANG = 0;
	public final static int SPINE_BEIJINGYUAN = 1;
	public final static int SPINE_BG_NAME = 2;
	public final static int SPINE_CARD_BAOJINGZHANG = 3;
	public final static int SPINE_CARD_BEIJINGGUAN = 4;
	public final static int SPINE_CARD_DUODUO = 5;
	public final static int SPINE_CARD_JIUYUANXIAOAI = 6;
	public final static int SPINE_CARD_KUFEI = 7;
	public final static int SPINE_CARD_LANGLANG = 8;
	public final static int SPINE_CARD_LEDI = 9;
	public final static int SPINE_CARD_LEDIJIJIA = 10;
	public final static int SPINE_CARD_XIAOAI = 11;
	public final static int SPINE_CARD_XIAOQING = 12;
	public final static int SPINE_CARD_XIAOROU = 13;
	/**
	 * The only uppercase skeleton name sits between card_xiaorou (13) and coin (15).
	 */
	public final static int SPINE_CG = 14;
	public final static int SPINE_COIN = 15;
	public final static int SPINE_COUNTDOWN = 16;
	public final static int SPINE_DAY7 = 17;
	public final static int SPINE_DUODUO = 18;
	public final static int SPINE_FEIXIABEI = 19;
	public final static int SPINE_FINGER = 20;
	public final static int SPINE_GETCARD = 21;
	/**
	 * The home_ skeletons form a contiguous run from 22 to 34, just as the card_ skeletons run
	 * from 3 to 13.
	 */
	public final static int SPINE_HOME_BAOJINGZHANG = 22;
	public final static int SPINE_HOME_BEIJINGYUAN = 23;
	public final static int SPINE_HOME_DUODUO = 24;
	public final static int SPINE_HOME_EARTH = 25;
	public final static int SPINE_HOME_GIRL = 26;
	public final static int SPINE_HOME_JIUYUANXIAOAI = 27;
	public final static int SPINE_HOME_KUFEI = 28;
	public final static int SPINE_HOME_LANGLANG = 29;
	public final static int SPINE_HOME_LEDI = 30;
	public final static int SPINE_HOME_LEDIJIJIA = 31;
	public final static int SPINE_HOME_XIAOAI = 32;
	public final static int SPINE_HOME_XIAOQING = 33;
	public final static int SPINE_HOME_XIAOROU = 34;
	public final static int SPINE_HUODONGMOSHI = 35;
	public final static int SPINE_JIANTOU = 36;
	public final static int SPINE_JIUYUANXIAOAI = 37;
	public final static int SPINE_KUFEI = 38;
	public final static int SPINE_LANGLANG = 39;
	public final static int SPINE_LEDI = 40;
	public final static int SPINE_LEDIJIJIA = 41;
	public final static int SPINE_LOADING = 42;
	public final static int SPINE_MBOX = 43;
	public final static int SPINE_PET1 = 44;
	public final static int SPINE_PET2 = 45;
	public final static int SPINE_PET3 = 46;
	public final static int SPINE_PET4 = 47;
	public final static int SPINE_PLANE = 48;
	/**
	 * SPINE_S201A to SPINE_S206A (49 to 58) name the same base files as IMG_S201A to IMG_S206A
	 * (326 to 335). The two ranges index different arrays.
	 */
	public final static int SPINE_S201A = 49;
	public final static int SPINE_S202A = 50;
	public final static int SPINE_S203A = 51;
	public final static int SPINE_S203B = 52;
	public final static int SPINE_S203C = 53;
	public final static int SPINE_S203D = 54;
	public final static int SPINE_S203E = 55;
	public final static int SPINE_S204A = 56;
	public final static int SPINE_S205A = 57;
	public final static int SPINE_S206A = 58;
	public final static int SPINE_SHOPBOX = 59;
	public final static int SPINE_SHOP_GETCARD = 60;
	public final static int SPINE_START = 61;
	public final static int SPINE_START2 = 62;
	public final static int SPINE_TONGJI = 63;
	public final static int SPINE_UNLOCKBG = 64;
	public final static int SPINE_XIANSHILIBAO = 65;
	public final static int SPINE_XIAOAI = 66;
	public final static int SPINE_XIAOQING = 67;
	/**
	 * This is the last index; SPINE_NAME holds 69 entries.
	 */
	public final static int SPINE_XIAOROU = 68;

	/**
	 * SOUND_ values are positions in SOUND_NAME, from 0 to 66. The extension that each entry
	 * carries does not appear in the constant name.
	 */
	public final static int SOUND_BAO2 = 0;
	public final static int SOUND_BAO_BOUNS = 1;
	public final static int SOUND_BAO_STAR = 2;
	public final static int SOUND_BEIJINGYUAN1 = 3;
	public final static int SOUND_BEIJINGYUAN2 = 4;
	public final static int SOUND_BG2 = 5;
	/**
	 * SOUND_BGM01 keeps the entry's uppercase spelling, and its entry is "BGM01.ogg".
	 */
	public final static int SOUND_BGM01 = 6;
	/**
	 * The six bianshen sounds run from 7 to 12 in a block.
	 */
	public final static int SOUND_BIANSHEN_BAOJINGZHANG = 7;
	public final static int SOUND_BIANSHEN_DUODUO = 8;
	public final static int SOUND_BIANSHEN_KUFEI = 9;
	public final static int SOUND_BIANSHEN_LEDI = 10;
	public final static int SOUND_BIANSHEN_XIAOAI = 11;
	public final static int SOUND_BIANSHEN_XIAOQING = 12;
	public final static int SOUND_BOBO = 13;
	public final static int SOUND_BOXDIAM = 14;
	public final static int SOUND_BOXGOLD = 15;
	public final static int SOUND_BOXROLE = 16;
	public final static int SOUND_BUTTON = 17;
	public final static int SOUND_BUTTON1 = 18;
	public final static int SOUND_BUTTON2 = 19;
	public final static int SOUND_COIN1 = 20;
	public final static int SOUND_COIN2 = 21;
	public final static int SOUND_COIN3 = 22;
	public final static int SOUND_COIN4 = 23;
	public final static int SOUND_DOG = 24;
	public final static int SOUND_DOG1 = 25;
	public final static int SOUND_DUODUO2 = 26;
	public final static int SOUND_DUODUO_BOUNS = 27;
	public final static int SOUND_DUODUO_STAR = 28;
	public final static int SOUND_FANYE = 29;
	public final static int SOUND_GAMEBG = 30;
	public final static int SOUND_GOLD = 31;
	public final static int SOUND_HUA = 32;
	public final static int SOUND_JINGCHE = 33;
	public final static int SOUND_KUFEI = 34;
	public final static int SOUND_KUFEI_BOUNS = 35;
	public final static int SOUND_LEDI2 = 36;
	public final static int SOUND_LEDI_STAR = 37;
	public final static int SOUND_LEIDI_BOUNS = 38;
	public final static int SOUND_MOCA = 39;
	public final static int SOUND_NEW = 40;
	public final static int SOUND_OBSTACLEDIS = 41;
	public final static int SOUND_OPENSYSTEM = 42;
	public final static int SOUND_PASS = 43;
	public final static int SOUND_RANKOPEN = 44;
	public final static int SOUND_R_CH_DIE = 45;
	public final static int SOUND_R_GET_FLYSTAR = 46;
	public final static int SOUND_R_GET_FRUITS = 47;
	public final static int SOUND_R_GET_ITEM = 48;
	/**
	 * SOUND_R_GET_STAR_01 to SOUND_R_GET_STAR_06 are contiguous from 49 to 54. So
	 * SOUND_R_GET_STAR_01 + k, for k from 0 to 5, picks star sound k + 1 for as long as the array
	 * order holds. For example, k = 3 gives 52, which is "r_get_star_04.ogg".
	 */
	public final static int SOUND_R_GET_STAR_01 = 49;
	public final static int SOUND_R_GET_STAR_02 = 50;
	public final static int SOUND_R_GET_STAR_03 = 51;
	public final static int SOUND_R_GET_STAR_04 = 52;
	public final static int SOUND_R_GET_STAR_05 = 53;
	public final static int SOUND_R_GET_STAR_06 = 54;
	public final static int SOUND_R_JUMP = 55;
	public final static int SOUND_R_JUMP_BIG = 56;
	public final static int SOUND_R_LANDING_BIG = 57;
	public final static int SOUND_R_SECOND_JUMP_BOY = 58;
	public final static int SOUND_SQUAT = 59;
	public final static int SOUND_UIBG = 60;
	public final static int SOUND_U_BUTTOM = 61;
	public final static int SOUND_U_CANCEL = 62;
	public final static int SOUND_XIAOAI_BOUNS = 63;
	public final static int SOUND_XIAOAI_STAR = 64;
	public final static int SOUND_XIAOQING = 65;
	/**
	 * This is the last index; SOUND_NAME holds 67 entries.
	 */
	public final static int SOUND_XIAOROU1 = 66;

	/**
	 * UIPARTICLE_ values are positions in UIPARTICLE_NAME, from 0 to 20. The three entries without
	 * the UI_ prefix (caidai, choose and majorTV) come first, at 0 to 2.
	 */
	public final static int UIPARTICLE_CAIDAI = 0;
	public final static int UIPARTICLE_CHOOSE = 1;
	public final static int UIPARTICLE_MAJORTV = 2;
	public final static int UIPARTICLE_UI_CHARACTERBG = 3;
	public final static int UIPARTICLE_UI_NEWCHA = 4;
	public final static int UIPARTICLE_UI_NEWLIGHT = 5;
	public final static int UIPARTICLE_UI_OPENBG = 6;
	public final static int UIPARTICLE_UI_OPENCARD1 = 7;
	public final static int UIPARTICLE_UI_OPENCARD2 = 8;
	public final static int UIPARTICLE_UI_SELECTBG = 9;
	public final static int UIPARTICLE_UI_SHOP020EF = 10;
	public final static int UIPARTICLE_UI_SHOP021EF = 11;
	public final static int UIPARTICLE_UI_SHOP_BOX = 12;
	public final static int UIPARTICLE_UI_SHOP_BUYCOIN = 13;
	public final static int UIPARTICLE_UI_SHOP_BUYDIAMOND = 14;
	public final static int UIPARTICLE_UI_SIGNEF = 15;
	public final static int UIPARTICLE_UI_TIPS = 16;
	public final static int UIPARTICLE_UI_TONGJI_GETCOIN = 17;
	public final static int UIPARTICLE_UI_TONGJI_GETSTART = 18;
	public final static int UIPARTICLE_UI_UPGRADEBUTTON = 19;
	/**
	 * This is the last index; UIPARTICLE_NAME holds 21 entries.
	 */
	public final static int UIPARTICLE_UI_UPGRADEEF = 20;

	/**
	 * GAMEPARTICLE_ values are positions in GAMEPARTICLE_NAME, from 0 to 57.
	 */
	public final static int GAMEPARTICLE_BOXBGLIGHT = 0;
	public final static int GAMEPARTICLE_BOXGET = 1;
	public final static int GAMEPARTICLE_BOXTAIL = 2;
	public final static int GAMEPARTICLE_DOUBLE = 3;
	public final static int GAMEPARTICLE_GETCOIN = 4;
	public final static int GAMEPARTICLE_GETCOIN_BIG = 5;
	public final static int GAMEPARTICLE_HIGHSCORE = 6;
	public final static int GAMEPARTICLE_JINENG = 7;
	public final static int GAMEPARTICLE_MAGNET = 8;
	public final static int GAMEPARTICLE_P1SKILL = 9;
	public final static int GAMEPARTICLE_P1SKILLHIT = 10;
	public final static int GAMEPARTICLE_P1SUPERAIR = 11;
	public final static int GAMEPARTICLE_P2SKILL = 12;
	public final static int GAMEPARTICLE_P2SKILL_BOOM = 13;
	public final static int GAMEPARTICLE_P7SKILL = 14;
	public final static int GAMEPARTICLE_P9SKILL = 15;
	public final static int GAMEPARTICLE_P9SKILL_BOOM = 16;
	public final static int GAMEPARTICLE_PETSKILL1 = 17;
	public final static int GAMEPARTICLE_RAINBOW = 18;
	/**
	 * The s101 to s103 effects come in runs of ten, lettered a to j: s101 from 19 to 28, s102 from
	 * 29 to 38 and s103 from 39 to 48. Within a run, GAMEPARTICLE_S101A + k selects letter k. For
	 * example, 19 + 4 = 23 is "s101e.px".
	 */
	public final static int GAMEPARTICLE_S101A = 19;
	public final static int GAMEPARTICLE_S101B = 20;
	public final static int GAMEPARTICLE_S101C = 21;
	public final static int GAMEPARTICLE_S101D = 22;
	public final static int GAMEPARTICLE_S101E = 23;
	public final static int GAMEPARTICLE_S101F = 24;
	public final static int GAMEPARTICLE_S101G = 25;
	public final static int GAMEPARTICLE_S101H = 26;
	public final static int GAMEPARTICLE_S101I = 27;
	public final static int GAMEPARTICLE_S101J = 28;
	public final static int GAMEPARTICLE_S102A = 29;
	public final static int GAMEPARTICLE_S102B = 30;
	public final static int GAMEPARTICLE_S102C = 31;
	public final static int GAMEPARTICLE_S102D = 32;
	public final static int GAMEPARTICLE_S102E = 33;
	public final static int GAMEPARTICLE_S102F = 34;
	public final static int GAMEPARTICLE_S102G = 35;
	public final static int GAMEPARTICLE_S102H = 36;
	public final static int GAMEPARTICLE_S102I = 37;
	public final static int GAMEPARTICLE_S102J = 38;
	public final static int GAMEPARTICLE_S103A = 39;
	public final static int GAMEPARTICLE_S103B = 40;
	public final static int GAMEPARTICLE_S103C = 41;
	public final static int GAMEPARTICLE_S103D = 42;
	public final static int GAMEPARTICLE_S103E = 43;
	public final static int GAMEPARTICLE_S103F = 44;
	public final static int GAMEPARTICLE_S103G = 45;
	public final static int GAMEPARTICLE_S103H = 46;
	public final static int GAMEPARTICLE_S103I = 47;
	public final static int GAMEPARTICLE_S103J = 48;
	/**
	 * s104 has only three letters (49 to 51) and s105 has only one (52), so the run arithmetic
	 * above does not carry past s103.
	 */
	public final static int GAMEPARTICLE_S104A = 49;
	public final static int GAMEPARTICLE_S104B = 50;
	public final static int GAMEPARTICLE_S104C = 51;
	public final static int GAMEPARTICLE_S105A = 52;
	public final static int GAMEPARTICLE_SPEEDUP = 53;
	public final static int GAMEPARTICLE_XIAOROUHUDUN = 54;
	public final static int GAMEPARTICLE_XIAOROUHUDUN2 = 55;
	public final static int GAMEPARTICLE_YAN = 56;
	/**
	 * This is the last index; GAMEPARTICLE_NAME holds 58 entries.
	 */
	public final static int GAMEPARTICLE_ZHIYUAN = 57;

	public final static int FONT_FONT = 1;

	/**
	 * TMX_ values are positions in TMX_NAME, from 0 to 75, in string order rather than numeric map
	 * order.
	 */
	public final static int TMX_MAP10_0 = 0;
	public final static int TMX_MAP10_1 = 1;
	public final static int TMX_MAP11_1 = 2;
	public final static int TMX_MAP11_2 = 3;
	public final static int TMX_MAP12_1 = 4;
	public final static int TMX_MAP12_2 = 5;
	public final static int TMX_MAP13_1 = 6;
	public final static int TMX_MAP13_2 = 7;
	public final static int TMX_MAP14_1 = 8;
	public final static int TMX_MAP14_2 = 9;
	public final static int TMX_MAP15_1 = 10;
	public final static int TMX_MAP16_1 = 11;
	public final static int TMX_MAP17_1 = 12;
	public final static int TMX_MAP18_1 = 13;
	public final static int TMX_MAP19_1 = 14;
	/**
	 * TMX_MAP1_0, TMX_MAP1_1 and TMX_MAP1_2 are 15 to 17, after every map1x entry. As strings,
	 * "map1_" sorts after "map19".
	 */
	public final static int TMX_MAP1_0 = 15;
	public final static int TMX_MAP1_1 = 16;
	public final static int TMX_MAP1_2 = 17;
	public final static int TMX_MAP20_1 = 18;
	public final static int TMX_MAP21_1 = 19;
	public final static int TMX_MAP21_2 = 20;
	public final static int TMX_MAP22_2 = 21;
	public final static int TMX_MAP23_1 = 22;
	public final static int TMX_MAP24_1 = 23;
	public final static int TMX_MAP25_1 = 24;
	public final static int TMX_MAP26_1 = 25;
	public final static int TMX_MAP27_1 = 26;
	public final static int TMX_MAP28_1 = 27;
	public final static int TMX_MAP29_1 = 28;
	public final static int TMX_MAP2_0 = 29;
	public final static int TMX_MAP2_1 = 30;
	public final static int TMX_MAP30_1 = 31;
	public final static int TMX_MAP31_1 = 32;
	public final static int TMX_MAP32_1 = 33;
	public final static int TMX_MAP33_1 = 34;
	public final static int TMX_MAP34_1 = 35;
	public final static int TMX_MAP35_1 = 36;
	public final static int TMX_MAP36_1 = 37;
	public final static int TMX_MAP37_1 = 38;
	public final static int TMX_MAP38_1 = 39;
	public final static int TMX_MAP39_1 = 40;
	public final static int TMX_MAP3_0 = 41;
	public final static int TMX_MAP3_1 = 42;
	public final static int TMX_MAP40_1 = 43;
	public final static int TMX_MAP41_1 = 44;
	public final static int TMX_MAP42_1 = 45;
	public final static int TMX_MAP43_1 = 46;
	public final static int TMX_MAP44_1 = 47;
	public final static int TMX_MAP45_1 = 48;
	public final static int TMX_MAP46_1 = 49;
	public final static int TMX_MAP47_1 = 50;
	public final static int TMX_MAP48_1 = 51;
	public final static int TMX_MAP49_1 = 52;
	public final static int TMX_MAP4_0 = 53;
	public final static int TMX_MAP4_1 = 54;
	public final static int TMX_MAP4_2 = 55;
	public final static int TMX_MAP50_1 = 56;
	public final static int TMX_MAP51_1 = 57;
	public final static int TMX_MAP52_1 = 58;
	public final static int TMX_MAP53_1 = 59;
	public final static int TMX_MAP54_1 = 60;
	public final static int TMX_MAP55_1 = 61;
	public final static int TMX_MAP56_1 = 62;
	public final static int TMX_MAP57_1 = 63;
	public final static int TMX_MAP58_1 = 64;
	public final static int TMX_MAP5_0 = 65;
	public final static int TMX_MAP5_1 = 66;
	public final static int TMX_MAP6_0 = 67;
	public final static int TMX_MAP6_1 = 68;
	public final static int TMX_MAP7_0 = 69;
	public final static int TMX_MAP7_1 = 70;
	public final static int TMX_MAP8_0 = 71;
	public final static int TMX_MAP8_1 = 72;
	public final static int TMX_MAP8_2 = 73;
	public final static int TMX_MAP9_0 = 74;
	/**
	 * This is the last index; TMX_NAME holds 76 entries.
	 */
	public final static int TMX_MAP9_1 = 75;

	/**
	 * This is the only index into ANIMATION_NAME, which has a single entry.
	 */
	public final static int ANIMATION_MAPOBJECTS = 0;

	/**
	 * DATA_ values are positions in DATA_NAME, from 0 to 3, and they follow the alphabetical order
	 * of the four JSON files.
	 */
	public final static int DATA_BG = 0;
	public final static int DATA_RANGE = 1;
	public final static int DATA_ROLE = 2;
	public final static int DATA_TASK = 3;
}
