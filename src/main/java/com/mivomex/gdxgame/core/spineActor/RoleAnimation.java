package com.mivomex.gdxgame.core.spineActor;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.playScene.GameItem;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;

/**
 * A role's moves and animations. Like the map's speed, the moves count in frames: the role falls
 * by a speed that gravity raises each frame, lands on what RoleCollision finds under its feet,
 * jumps twice at most before landing, and squats while squatPressedIndex is 1. A role of super
 * mode 1 flies during its super time, up, to the centre or down as flyIndex says.
 */
public class RoleAnimation {
    public static final String MOVE = "move";
    public static final String JUMP = "jump";
    public static final String JUMP2 = "jump2";
    public static final String SQUAT = "squat";

    private static final float GRAVITY = 1;
    private static final float JUMPSPEED = -26;
    private static final float MAXFALLSPEED = 30;
    private static final float FLYSPEED = 12;
    /** Heights of the feet when flying up (-1), at the centre (0) and down (1). */
    private static final float[] FLYY = {300, 460, 620};

    /** -1 up, 0 centre, 1 down. */
    public static int flyIndex;

    /** 1 while the squat button is held, 0 when released. */
    public int squatPressedIndex;

    private final Role role;
    private float speedY;
    private int jumpTimes;
    private boolean isOnFloor;
    private String animationName = MOVE;
    private boolean isLoop = true;
    /** The animation on track 0, the super form where one is shown. */
    private String shownName = "";

    public RoleAnimation(Role role) {
        this.role = role;
        changeAnimation(role, MOVE, true);
    }

    public static String getMoveType() {
        return MOVE;
    }

    public void toJump() {
        if (jumpTimes >= 2) {
            return;
        }
        jumpTimes++;
        isOnFloor = false;
        speedY = JUMPSPEED;
        if (GameItem.itemTime_big > 0) {
            GSound.playSound(56);
        } else {
            GSound.playSound(jumpTimes == 1 ? 55 : 58);
        }
        changeAnimation(role, jumpTimes == 1 ? JUMP : JUMP2, false);
    }

    /** Stands the feet at y: the fall ends. While rising the role passes on. */
    public void land(float y) {
        if (speedY < 0) {
            fall();
            return;
        }
        role.setY(y);
        speedY = 0;
        jumpTimes = 0;
        isOnFloor = true;
    }

    /** Nothing under the feet: gravity. */
    public void fall() {
        isOnFloor = false;
        speedY = Math.min(MAXFALLSPEED, speedY + GRAVITY);
        role.setY(role.getY() + speedY);
    }

    /** Called each frame after the collisions: flight in super mode 1, else the run's animation. */
    public void runAnimation() {
        if (GameItem.itemTime_super > 0 && role.superMode == 1) {
            float y = FLYY[flyIndex + 1];
            float step = Math.max(-FLYSPEED, Math.min(FLYSPEED, y - role.getY()));
            role.setY(role.getY() + step);
            speedY = 0;
            jumpTimes = 0;
            return;
        }
        if (isOnFloor) {
            String name = squatPressedIndex == 1 ? SQUAT : MOVE;
            if (!getShownName(name).equals(shownName) || !isLoop) {
                changeAnimation(role, name, true);
            }
        }
    }

    public void flyDown() {
        flyIndex = 1;
    }

    public void flyCenter() {
        flyIndex = 0;
    }

    public void flyUp() {
        flyIndex = -1;
    }

    /** In the tutorial the role is not lost: the blow shakes the screen and leaves a short invincibility. */
    public void teachDeath() {
        if (GameItem.invincibleTime > 0) {
            return;
        }
        Rank.toShakeScreen(6, -6);
        GameItem.invincibleTime = 2f;
        GameItem.isAddInvincibleAction = false;
    }

    /** Ends a jump or flight in progress, as the super flight starts from where the role is. */
    public void removeAction() {
        speedY = 0;
        jumpTimes = 0;
    }

    public Action changeAnimationAction(final String name, final boolean loop) {
        return GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                changeAnimation(role, name, loop);
                return true;
            }
        });
    }

    /**
     * Plays name on track 0. During super time a role that does not fly plays the super form of
     * its moves.
     */
    public void changeAnimation(SpineActor actor, String name, boolean loop) {
        animationName = name;
        isLoop = loop;
        shownName = getShownName(name);
        actor.setAnimation(0, shownName, loop);
    }

    private String getShownName(String name) {
        if (GameItem.itemTime_super > 0 && role.superMode != 1 && isMove(name)) {
            return getSuperAnimation(name);
        }
        return name;
    }

    /** The super form of a move: "move" becomes "super_move". */
    public String getSuperAnimation(String name) {
        return "super_" + name;
    }

    private boolean isMove(String name) {
        return name.equals(MOVE) || name.equals(JUMP) || name.equals(JUMP2) || name.equals(SQUAT);
    }

    public String getAnimationName() {
        return animationName;
    }

    public boolean isLoop() {
        return isLoop;
    }
}
