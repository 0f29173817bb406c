/*
 * Holds the player's currencies, owned and levelled roles and pets, scores, sign-in dates, three
 * daily tasks, one-off gift and purchase flags and the music and sound switches, and turns them
 * into one byte stream for GRecord. resetDaily clears the per-day counters and draws a fresh set
 * of tasks in a single save. write and read stream every field in the same fixed order with
 * DataOutputStream and DataInputStream, so field types and array lengths are part of the format.
 * The shop's ad cooldown is not a field of this class: it lives in the static MyData.shopADTimes
 * but is stored and restored inside this record.
 */
package com.mivomex.gdxgame.gameLogic.data.game;

import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The player's game data, saved as record 0. Like Teach, every setter and adder writes the record
 * right away; arrays changed in place are written with the next save.
 */
public class GameData implements GRecord.RecordReader, GRecord.RecordWriter {
    /** Free revives a day for owners of 金宝的支援. */
    public static final int VIP_REBIRTH_TIMES = 1;

    /**
     * Both are longs, written as eight bytes each, while addGold and addDiam take an int per
     * change.
     */
    private long gold;
    private long diamond;

    /**
     * Eleven slots each, indexed by role id. readBooleans and readInts fill exactly the field's
     * length, so changing one of these sizes moves every later field in the stream.
     */
    private boolean[] rolePurchased = new boolean[11];
    private int[] roleLev = new int[11];
    private int[] roleFrag = new int[11];
    /**
     * Role 0 is selected from the start, matching the constructor, which marks it purchased; -1 as
     * the second role means none, and HdmsData.initListRole skips it.
     */
    private int roleSelectId = 0;
    private int roleSecondId = -1;

    private boolean[] petPurchased = new boolean[4];
    /**
     * -1 means no pet is selected.
     */
    private int petSelectId = -1;

    private int rankOpen;
    private boolean[] rankOpenGift = new boolean[10];
    private int score;
    private int highScore;

    private int landingDays;
    private int firstlandingYear;
    private int firstlandingMounth;
    private int firstlandingDay;
    private boolean nextDay;
    private boolean takeSignInReward;
    private int signInRewardTimes;
    private int todayBoxNum;
    private boolean getCaiHong;

    /**
     * Defaults match what resetDaily draws: the task level in slot i lies in 3*i to 3*i+2, and
     * only the third task has reward type 1.
     */
    private int[] taskID = {0, 1, 2};
    private int[] tasklv = {0, 3, 6};
    private byte[] rewardType = {0, 0, 1};
    private int[] taskProgress = new int[3];
    private boolean[] isGetTaskReward = new boolean[3];
    private boolean getTaskBoxReward;
    private boolean refreshTask;
    private boolean taskHand;

    /**
     * boxTimes and the pp_ counters are bytes, so an increment past 127 wraps to -128; write and
     * read store each as a single byte.
     */
    private byte boxTimes;
    private boolean getFirstBox;
    private boolean scfb1;
    private boolean scfb2;
    private boolean scfb3;
    private boolean getXSLB;
    private boolean getMrxg;
    private boolean ZKBX;
    private boolean birthVIP;
    /** Free VIP revives used today. */
    private int vipRebirthTimes;

    private byte pp_thlb;
    private byte pp_xiaoli;
    private byte pp_birthvip;
    private byte pp_diamond1;
    private byte pp_diamond2;
    private byte pp_diamond3;
    /**
     * Both video counters are set back to zero by resetDaily.
     */
    private int lookVideoTimes;
    private int lookVideoStall;
    private boolean dayGiftGet;
    private boolean lookMRLB;

    private boolean getZXJL1;
    private boolean getZXJL2;
    private boolean getZXJL3;
    private boolean getZXJL4;

    /**
     * Music and sound start on for a new profile; GSound.playSound reads the sound switch through
     * MyData.gameData.isSound.
     */
    private boolean music = true;
    private boolean sound = true;
    private boolean rankHand;

    /** Activation code groups already redeemed (GSecretUtil). */
    private boolean[] giftGet = new boolean[25];

    public GameData() {
        // A fresh profile owns role 0, so the default roleSelectId points at an owned role; read
        // later overwrites the whole array with the saved values.
        rolePurchased[0] = true;
    }

    /**
     * Record id 0 here, while HdmsData saves under id 2, so the two records stay apart.
     */
    private void save() {
        GRecord.writeRecord(0, this);
    }

    /**
     * A new day: the daily counters start again and three new daily tasks are drawn the way
     * RenWuGroup.refreshTaskData draws them.
     */
    public void resetDaily() {
        // These resets assign fields directly, not through setters, so no save happens until the
        // single call at the end.
        todayBoxNum = 0;
        boxTimes = 0;
        getMrxg = false;
        vipRebirthTimes = 0;
        lookVideoTimes = 0;
        lookVideoStall = 0;
        dayGiftGet = false;
        lookMRLB = false;
        getZXJL1 = false;
        getZXJL2 = false;
        getZXJL3 = false;
        getZXJL4 = false;

        // GTools.getRandom includes both ends, so the ids run from 0 to 11, twelve in all.
        taskID[0] = GTools.getRandom(0, 11);
        // Each later slot is redrawn until it differs from the slot just before it; e.g. slot 0 =
        // 4, then slot 1 draws 4 (rejected) and 7 (kept).
        for (int i = 1; i < taskID.length; i++) {
            do {
                taskID[i] = GTools.getRandom(0, 11);
            } while (taskID[i - 1] == taskID[i]);
        }
        for (int i = 0; i < 3; i++) {
            // Slot 0 gets level 0 to 2, slot 1 gets 3 to 5, slot 2 gets 6 to 8.
            tasklv[i] = GTools.getRandom(3 * i, 3 * i + 2);
            rewardType[i] = (byte) (i == 2 ? 1 : 0);
            // Progress and the claimed flag restart along with each new task.
            taskProgress[i] = 0;
            isGetTaskReward[i] = false;
        }
        getTaskBoxReward = false;
        refreshTask = false;
        save();
    }

    /** The day of the last start, month 1 to 12, as MyUItools.checkDay takes it. */
    public void setLandingDate(int year, int month, int day) {
        firstlandingYear = year;
        firstlandingMounth = month;
        firstlandingDay = day;
        save();
    }

    public long getGold() {
        return gold;
    }

    /**
     * num may be negative to spend. It is widened to long before the add, so the int range bounds
     * one change, not the total.
     */
    public void addGold(int num) {
        gold += num;
        save();
    }

    public long getDiamond() {
        return diamond;
    }

    public void addDiam(int num) {
        diamond += num;
        save();
    }

    /**
     * Returns the stored array, not a copy; HdmsData.initListRole reads purchases this way.
     */
    public boolean[] getRolePurchased() {
        return rolePurchased;
    }

    public int[] getRoleLev() {
        return roleLev;
    }

    public int[] getRoleFrag() {
        return roleFrag;
    }

    public int getRoleSelectId() {
        return roleSelectId;
    }

    public void setRoleSelectId(int roleSelectId) {
        this.roleSelectId = roleSelectId;
        save();
    }

    public int getRoleSecondId() {
        return roleSecondId;
    }

    public void setRoleSecondId(int roleSecondId) {
        this.roleSecondId = roleSecondId;
        save();
    }

    public boolean[] getPetPurchased() {
        return petPurchased;
    }

    public int getPetSelectId() {
        return petSelectId;
    }

    public void setPetSelectId(int petSelectId) {
        this.petSelectId = petSelectId;
        save();
    }

    public int getRankOpen() {
        return rankOpen;
    }

    public void setRankOpen(int rankOpen) {
        this.rankOpen = rankOpen;
        save();
    }

    public boolean[] getRankOpenGift() {
        return rankOpenGift;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
        save();
    }

    public void addScore(int num) {
        score += num;
        save();
    }

    public int getHighScore() {
        return highScore;
    }

    /**
     * Stores the value as given; it is not compared with score here.
     */
    public void setHighScore(int highScore) {
        this.highScore = highScore;
        save();
    }

    public int getLandingDays() {
        return landingDays;
    }

    public void setLandingDays(int landingDays) {
        this.landingDays = landingDays;
        save();
    }

    public int getFirstlandingYear() {
        return firstlandingYear;
    }

    public int getFirstlandingMounth() {
        return firstlandingMounth;
    }

    public int getFirstlandingDay() {
        return firstlandingDay;
    }

    public boolean isNextDay() {
        return nextDay;
    }

    public void setNextDay(boolean nextDay) {
        this.nextDay = nextDay;
        save();
    }

    public boolean isTakeSignInReward() {
        return takeSignInReward;
    }

    public void setTakeSignInReward(boolean takeSignInReward) {
        this.takeSignInReward = takeSignInReward;
        save();
    }

    public int getSignInRewardTimes() {
        return signInRewardTimes;
    }

    public void setSignInRewardTimes(int signInRewardTimes) {
        this.signInRewardTimes = signInRewardTimes;
        save();
    }

    public int getTodayBoxNum() {
        return todayBoxNum;
    }

    /**
     * Counts up by one per call and goes back to zero only in resetDaily.
     */
    public void addTodayBoxNum() {
        todayBoxNum++;
        save();
    }

    public boolean isGetCaiHong() {
        return getCaiHong;
    }

    public void setGetCaiHong(boolean getCaiHong) {
        this.getCaiHong = getCaiHong;
        save();
    }

    public int[] getTaskID() {
        return taskID;
    }

    public int[] getTasklv() {
        return tasklv;
    }

    public byte[] getRewardType() {
        return rewardType;
    }

    public int[] getTaskProgress() {
        return taskProgress;
    }

    public boolean[] getIsGetTaskReward() {
        return isGetTaskReward;
    }

    public boolean isGetTaskBoxReward() {
        return getTaskBoxReward;
    }

    public void setGetTaskBoxReward(boolean getTaskBoxReward) {
        this.getTaskBoxReward = getTaskBoxReward;
        save();
    }

    public boolean isRefreshTask() {
        return refreshTask;
    }

    public void setRefreshTask(boolean refreshTask) {
        this.refreshTask = refreshTask;
        save();
    }

    /**
     * taskHand, scfb1 to scfb3, ZKBX and rankHand have getters only; within this class just read
     * assigns them.
     */
    public boolean isTaskHand() {
        return taskHand;
    }

    public byte getBoxTimes() {
        return boxTimes;
    }

    public void addBoxTimes() {
        boxTimes++;
        save();
    }

    public void setBoxTimes(byte boxTimes) {
        this.boxTimes = boxTimes;
        save();
    }

    public boolean isGetFirstBox() {
        return getFirstBox;
    }

    public void setGetFirstBox(boolean getFirstBox) {
        this.getFirstBox = getFirstBox;
        save();
    }

    public boolean isScfb1() {
        return scfb1;
    }

    public boolean isScfb2() {
        return scfb2;
    }

    public boolean isScfb3() {
        return scfb3;
    }

    public boolean isGetXSLB() {
        return getXSLB;
    }

    public void setGetXSLB(boolean getXSLB) {
        this.getXSLB = getXSLB;
        save();
    }

    public boolean isGetMrxg() {
        return getMrxg;
    }

    public void setGetMrxg(boolean getMrxg) {
        this.getMrxg = getMrxg;
        save();
    }

    public boolean isZKBX() {
        return ZKBX;
    }

    public boolean isBirthVIP() {
        return birthVIP;
    }

    /**
     * Turns on the free revives that getVipRebirthTimes reports.
     */
    public void setBirthVIP(boolean birthVIP) {
        this.birthVIP = birthVIP;
        save();
    }

    /** Free VIP revives left today. */
    public int getVipRebirthTimes() {
        // With birthVIP set and one revive used: 1 - 1 = 0 left. Without birthVIP the result is 0,
        // whatever the used count holds.
        return birthVIP ? VIP_REBIRTH_TIMES - vipRebirthTimes : 0;
    }

    /** Counts one free VIP revive as used. */
    public void addVipRebirthTimes() {
        // The used count rises by one per call and is cleared in resetDaily.
        vipRebirthTimes++;
        save();
    }

    public byte getPp_thlb() {
        return pp_thlb;
    }

    public void addPp_thlb() {
        pp_thlb++;
        save();
    }

    public byte getPp_xiaoli() {
        return pp_xiaoli;
    }

    public void addPp_xiaoli() {
        pp_xiaoli++;
        save();
    }

    public byte getPp_birthvip() {
        return pp_birthvip;
    }

    public void addPp_birthvi() {
        pp_birthvip++;
        save();
    }

    public byte getPp_diamond1() {
        return pp_diamond1;
    }

    public void addPp_diamond1() {
        pp_diamond1++;
        save();
    }

    public void setPp_diamond1(byte pp_diamond1) {
        this.pp_diamond1 = pp_diamond1;
        save();
    }

    public byte getPp_diamond2() {
        return pp_diamond2;
    }

    public void addPp_diamond2() {
        pp_diamond2++;
        save();
    }

    public void setPp_diamond2(byte pp_diamond2) {
        this.pp_diamond2 = pp_diamond2;
        save();
    }

    public byte getPp_diamond3() {
        return pp_diamond3;
    }

    public void addPp_diamond3() {
        pp_diamond3++;
        save();
    }

    public void setPp_diamond3(byte pp_diamond3) {
        this.pp_diamond3 = pp_diamond3;
        save();
    }

    public int getLookVideoTimes() {
        return lookVideoTimes;
    }

    public void setLookVideoTimes(int lookVideoTimes) {
        this.lookVideoTimes = lookVideoTimes;
        save();
    }

    public int getLookVideoStall() {
        return lookVideoStall;
    }

    public void setLookVideoStall(int lookVideoStall) {
        this.lookVideoStall = lookVideoStall;
        save();
    }

    /**
     * The shop's free box cooldown runs in MyData.shopADTimes; the record keeps what is left of it.
     */
    public void setShopLastAdTime(long shopLastAdTime) {
        // MyData.shopADTimes is read back from readDouble, so it holds a double; the long passed
        // in is widened on assignment.
        MyData.shopADTimes = shopLastAdTime;
        save();
    }

    public boolean isDayGiftGet() {
        return dayGiftGet;
    }

    public void setDayGiftGet(boolean dayGiftGet) {
        this.dayGiftGet = dayGiftGet;
        save();
    }

    public boolean isLookMRLB() {
        return lookMRLB;
    }

    public void setLookMRLB(boolean lookMRLB) {
        this.lookMRLB = lookMRLB;
        save();
    }

    public boolean isGetZXJL1() {
        return getZXJL1;
    }

    public void setGetZXJL1(boolean getZXJL1) {
        this.getZXJL1 = getZXJL1;
        save();
    }

    public boolean isGetZXJL2() {
        return getZXJL2;
    }

    public void setGetZXJL2(boolean getZXJL2) {
        this.getZXJL2 = getZXJL2;
        save();
    }

    public boolean isGetZXJL3() {
        return getZXJL3;
    }

    public void setGetZXJL3(boolean getZXJL3) {
        this.getZXJL3 = getZXJL3;
        save();
    }

    public boolean isGetZXJL4() {
        return getZXJL4;
    }

    public void setGetZXJL4(boolean getZXJL4) {
        this.getZXJL4 = getZXJL4;
        save();
    }

    public boolean isMusic() {
        return music;
    }

    public void setMusic(boolean music) {
        this.music = music;
        save();
    }

    public boolean isSound() {
        return sound;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
        save();
    }

    public boolean isRankHand() {
        return rankHand;
    }

    /**
     * group indexes the 25-slot array, so a value outside 0 to 24 throws
     * ArrayIndexOutOfBoundsException.
     */
    public boolean isGiftGet(int group) {
        return giftGet[group];
    }

    /**
     * Only sets a group to true; within this class only read can make it false again.
     */
    public void setGiftGet(int group) {
        giftGet[group] = true;
        save();
    }

    /**
     * Field order here is the save format and must match read exactly. A new field goes at the
     * end of both.
     */
    @Override
    public void write(DataOutputStream dos) throws IOException {
        dos.writeLong(gold);
        dos.writeLong(diamond);
        writeBooleans(dos, rolePurchased);
        writeInts(dos, roleLev);
        writeInts(dos, roleFrag);
        dos.writeInt(roleSelectId);
        dos.writeInt(roleSecondId);
        writeBooleans(dos, petPurchased);
        dos.writeInt(petSelectId);
        dos.writeInt(rankOpen);
        writeBooleans(dos, rankOpenGift);
        dos.writeInt(score);
        dos.writeInt(highScore);
        dos.writeInt(landingDays);
        dos.writeInt(firstlandingYear);
        dos.writeInt(firstlandingMounth);
        dos.writeInt(firstlandingDay);
        dos.writeBoolean(nextDay);
        dos.writeBoolean(takeSignInReward);
        dos.writeInt(signInRewardTimes);
        dos.writeInt(todayBoxNum);
        dos.writeBoolean(getCaiHong);
        writeInts(dos, taskID);
        writeInts(dos, tasklv);
        // Writes the three raw bytes with no length prefix; read's readFully expects exactly
        // three.
        dos.write(rewardType);
        writeInts(dos, taskProgress);
        writeBooleans(dos, isGetTaskReward);
        dos.writeBoolean(getTaskBoxReward);
        dos.writeBoolean(refreshTask);
        dos.writeBoolean(taskHand);
        dos.writeByte(boxTimes);
        dos.writeBoolean(getFirstBox);
        dos.writeBoolean(scfb1);
        dos.writeBoolean(scfb2);
        dos.writeBoolean(scfb3);
        dos.writeBoolean(getXSLB);
        dos.writeBoolean(getMrxg);
        dos.writeBoolean(ZKBX);
        dos.writeBoolean(birthVIP);
        dos.writeInt(vipRebirthTimes);
        dos.writeByte(pp_thlb);
        dos.writeByte(pp_xiaoli);
        dos.writeByte(pp_birthvip);
        dos.writeByte(pp_diamond1);
        dos.writeByte(pp_diamond2);
        dos.writeByte(pp_diamond3);
        dos.writeInt(lookVideoTimes);
        dos.writeInt(lookVideoStall);
        // The cooldown is a MyData static, yet it sits here between lookVideoStall and dayGiftGet,
        // so read must restore it at the same point in the stream.
        dos.writeDouble(MyData.shopADTimes);
        dos.writeBoolean(dayGiftGet);
        dos.writeBoolean(lookMRLB);
        dos.writeBoolean(getZXJL1);
        dos.writeBoolean(getZXJL2);
        dos.writeBoolean(getZXJL3);
        dos.writeBoolean(getZXJL4);
        dos.writeBoolean(music);
        dos.writeBoolean(sound);
        dos.writeBoolean(rankHand);
        // The 25 gift flags close the record, so the stream length is fixed for a given set of
        // array sizes.
        writeBooleans(dos, giftGet);
    }

    @Override
    public void read(DataInputStream dis) throws IOException {
        // Fields are assigned one by one as they are read, so if the stream ends early
        // DataInputStream throws EOFException and the fields read before that point are already
        // replaced.
        gold = dis.readLong();
        diamond = dis.readLong();
        readBooleans(dis, rolePurchased);
        readInts(dis, roleLev);
        readInts(dis, roleFrag);
        roleSelectId = dis.readInt();
        roleSecondId = dis.readInt();
        readBooleans(dis, petPurchased);
        petSelectId = dis.readInt();
        rankOpen = dis.readInt();
        readBooleans(dis, rankOpenGift);
        score = dis.readInt();
        highScore = dis.readInt();
        landingDays = dis.readInt();
        firstlandingYear = dis.readInt();
        firstlandingMounth = dis.readInt();
        firstlandingDay = dis.readInt();
        nextDay = dis.readBoolean();
        takeSignInReward = dis.readBoolean();
        signInRewardTimes = dis.readInt();
        todayBoxNum = dis.readInt();
        getCaiHong = dis.readBoolean();
        readInts(dis, taskID);
        readInts(dis, tasklv);
        // readFully either fills all three bytes or throws EOFException.
        dis.readFully(rewardType);
        readInts(dis, taskProgress);
        readBooleans(dis, isGetTaskReward);
        getTaskBoxReward = dis.readBoolean();
        refreshTask = dis.readBoolean();
        taskHand = dis.readBoolean();
        boxTimes = dis.readByte();
        getFirstBox = dis.readBoolean();
        scfb1 = dis.readBoolean();
        scfb2 = dis.readBoolean();
        scfb3 = dis.readBoolean();
        getXSLB = dis.readBoolean();
        getMrxg = dis.readBoolean();
        ZKBX = dis.readBoolean();
        birthVIP = dis.readBoolean();
        vipRebirthTimes = dis.readInt();
        pp_thlb = dis.readByte();
        pp_xiaoli = dis.readByte();
        pp_birthvip = dis.readByte();
        pp_diamond1 = dis.readByte();
        pp_diamond2 = dis.readByte();
        pp_diamond3 = dis.readByte();
        lookVideoTimes = dis.readInt();
        lookVideoStall = dis.readInt();
        // Restores the static cooldown that setShopLastAdTime stores.
        MyData.shopADTimes = dis.readDouble();
        dayGiftGet = dis.readBoolean();
        lookMRLB = dis.readBoolean();
        getZXJL1 = dis.readBoolean();
        getZXJL2 = dis.readBoolean();
        getZXJL3 = dis.readBoolean();
        getZXJL4 = dis.readBoolean();
        music = dis.readBoolean();
        sound = dis.readBoolean();
        rankHand = dis.readBoolean();
        readBooleans(dis, giftGet);
    }

    /**
     * Writes the elements only, with no count; the reader relies on the field's own length.
     */
    private static void writeBooleans(DataOutputStream dos, boolean[] array) throws IOException {
        for (boolean b : array) {
            dos.writeBoolean(b);
        }
    }

    private static void writeInts(DataOutputStream dos, int[] array) throws IOException {
        for (int i : array) {
            dos.writeInt(i);
        }
    }

    /**
     * Fills the field's existing array in place, reading exactly array.length values, so the array
     * keeps its size and the stream position lines up with write.
     */
    private static void readBooleans(DataInputStream dis, boolean[] array) throws IOException {
        for (int i = 0; i < array.length; i++) {
            array[i] = dis.readBoolean();
        }
    }

    private static void readInts(DataInputStream dis, int[] array) throws IOException {
        for (int i = 0; i < array.length; i++) {
            array[i] = dis.readInt();
        }
    }
}
