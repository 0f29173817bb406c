/*
 * Keeps the activity mode's coupons, scores, rankings, player name and guide flags, and orders the
 * roles that go into a match. initListRole builds roleGo from the selection and purchases in
 * MyData.gameData, and refreshFXBroleGO later moves a chosen role to the front while keeping four
 * slots. write and read stream the saved fields in one fixed order with the Data streams.
 */
package com.mivomex.gdxgame.gameLogic.data.game;

import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity mode (飞侠杯): coupons, today's boxes, scores, ranking, name and guide steps, saved
 * as record 2 by every setter. roleGo, the roles that go in turn, is rebuilt and not saved.
 */
public class HdmsData implements GRecord.RecordReader, GRecord.RecordWriter {
    /** Up to four roles take part ("最多可以选择4个角色"); -1 marks an empty slot. */
    public static final int ROLEGO_SIZE = 4;

    /**
     * Holds role ids or -1; after initListRole it has exactly ROLEGO_SIZE entries.
     */
    public List<Integer> roleGo = new ArrayList<Integer>();

    private int coupon;
    private int todayBox;
    private int score;
    private int fxbScore;
    /**
     * Both rankings start at 10 until a setter or read replaces them.
     */
    private int fxbRanking = 10;
    private int lastRanking = 10;
    /**
     * A new object gets a random name from GetName, and read replaces it with the stored one.
     * writeUTF throws NullPointerException if name is null.
     */
    private String name = GetName.getUserName();
    /**
     * Starts empty rather than null, so write can store it before saveTime has run.
     */
    private String lastTime = "";
    private boolean teachFXB;
    private boolean teachFXBOpen;
    private boolean teachReady;
    private boolean teachStart;

    private void save() {
        GRecord.writeRecord(2, this);
    }

    /**
     * The selected role first, then the second role and the other owned roles, padded with -1.
     */
    public void initListRole() {
        // MyData.gameData must already be loaded, since the roles come from it.
        GameData gameData = MyData.gameData;
        roleGo.clear();
        // The selected role goes in first, with no purchase check.
        roleGo.add(gameData.getRoleSelectId());
        int second = gameData.getRoleSecondId();
        // The second role is added only if it is set, differs from the selected role and is
        // purchased.
        if (second >= 0 && second != gameData.getRoleSelectId() && gameData.getRolePurchased()[second]) {
            roleGo.add(second);
        }
        // Example: selected 3, second 5, owned 0, 3, 5, 7, 9 gives [3, 5, 0, 7]; the size bound
        // ends the scan once four are in.
        for (int i = 0; i < gameData.getRolePurchased().length && roleGo.size() < ROLEGO_SIZE; i++) {
            if (gameData.getRolePurchased()[i] && !roleGo.contains(i)) {
                roleGo.add(i);
            }
        }
        // With only role 0 owned and no second role: [0, -1, -1, -1].
        while (roleGo.size() < ROLEGO_SIZE) {
            roleGo.add(-1);
        }
    }

    /** A newly selected role goes first; the list keeps its four slots. */
    public void refreshFXBroleGO(int roleId) {
        // Integer.valueOf makes this remove(Object), dropping the first entry equal to roleId;
        // remove(int) would treat roleId as an index.
        roleGo.remove(Integer.valueOf(roleId));
        roleGo.add(0, roleId);
        // Example: [3, 5, 0, 7] with 9 becomes [9, 3, 5, 0, 7] and is cut to [9, 3, 5, 0]; with 7
        // it becomes [7, 3, 5, 0] and nothing is cut.
        while (roleGo.size() > ROLEGO_SIZE) {
            roleGo.remove(roleGo.size() - 1);
        }
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
        save();
    }

    public void addCoupon(int num) {
        coupon += num;
        save();
    }

    public int getTodayBox() {
        return todayBox;
    }

    public void setTodayBox(int todayBox) {
        this.todayBox = todayBox;
        save();
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
        save();
    }

    public int getFxbScore() {
        return fxbScore;
    }

    public void setFxbScore(int fxbScore) {
        this.fxbScore = fxbScore;
        save();
    }

    public int getFxbRanking() {
        return fxbRanking;
    }

    public void setFxbRanking(int fxbRanking) {
        this.fxbRanking = fxbRanking;
        save();
    }

    public int getLastRanking() {
        return lastRanking;
    }

    public void setLastRanking(int lastRanking) {
        this.lastRanking = lastRanking;
        save();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        save();
    }

    /** Keeps the time of the last match for the ready panel. */
    public void saveTime() {
        // Formats the current time to the minute in the default time zone.
        lastTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        save();
    }

    public String getLastTime() {
        return lastTime;
    }

    public boolean isTeachFXB() {
        return teachFXB;
    }

    public void setTeachFXB(boolean teachFXB) {
        this.teachFXB = teachFXB;
        save();
    }

    public boolean isTeachFXBOpen() {
        return teachFXBOpen;
    }

    public void setTeachFXBOpen(boolean teachFXBOpen) {
        this.teachFXBOpen = teachFXBOpen;
        save();
    }

    public boolean isTeachReady() {
        return teachReady;
    }

    public void setTeachReady(boolean teachReady) {
        this.teachReady = teachReady;
        save();
    }

    public boolean isTeachStart() {
        return teachStart;
    }

    public void setTeachStart(boolean teachStart) {
        this.teachStart = teachStart;
        save();
    }

    /**
     * Field order here is the save format and must match read exactly.
     */
    @Override
    public void write(DataOutputStream dos) throws IOException {
        dos.writeInt(coupon);
        dos.writeInt(todayBox);
        dos.writeInt(score);
        dos.writeInt(fxbScore);
        dos.writeInt(fxbRanking);
        dos.writeInt(lastRanking);
        // Both strings go out as modified UTF-8 after a two-byte length, so writeUTF throws
        // UTFDataFormatException if either one encodes to more than 65535 bytes.
        dos.writeUTF(name);
        dos.writeUTF(lastTime);
        dos.writeBoolean(teachFXB);
        dos.writeBoolean(teachFXBOpen);
        dos.writeBoolean(teachReady);
        dos.writeBoolean(teachStart);
    }

    @Override
    public void read(DataInputStream dis) throws IOException {
        coupon = dis.readInt();
        todayBox = dis.readInt();
        score = dis.readInt();
        fxbScore = dis.readInt();
        fxbRanking = dis.readInt();
        lastRanking = dis.readInt();
        name = dis.readUTF();
        lastTime = dis.readUTF();
        teachFXB = dis.readBoolean();
        teachFXBOpen = dis.readBoolean();
        teachReady = dis.readBoolean();
        teachStart = dis.readBoolean();
    }
}
