/*
 * Runs the plane-selection screen: six plane previews sit on a rotating carousel, a framed live
 * preview shows the chosen plane firing, and a shop overlay lists six purchasable packs. Dragging
 * changes the static angle `degree` through `setDegree`, which places, scales, tints and
 * depth-sorts the plane images. Releasing the drag snaps to the nearest of six slots, storing it
 * in `prePlaneId`. The snap animation from `getAction` then commits it to `planeId`, refreshes the
 * name and role images and rebuilds the preview. `run` is called every frame to advance bullets
 * and apply fling inertia to the shop list, and `dispose` unloads the atlases and clears the
 * static instance.
 */
package com.fc.leilong.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Sort;
import com.fc.leilong.GMain;
import com.fc.leilong.core.action.exAction.GSimpleAction;
import com.fc.leilong.core.exSprite.GShapeSprite;
import com.fc.leilong.core.exSprite.particle.GParticleSystem;
import com.fc.leilong.core.transitions.GTransition;
import com.fc.leilong.core.transitions.GTransitionSlice;
import com.fc.leilong.core.util.GAssetsManager;
import com.fc.leilong.core.util.GClipGroup;
import com.fc.leilong.core.util.GLayer;
import com.fc.leilong.core.util.GMessage;
import com.fc.leilong.core.util.GRecord;
import com.fc.leilong.core.util.GScreen;
import com.fc.leilong.core.util.GSound;
import com.fc.leilong.core.util.GStage;
import com.fc.leilong.core.util.GUI;
import com.fc.leilong.gameLogic.flyer.plane.UserPlane;
import com.fc.leilong.gameLogic.game.GPlayData;
import com.fc.leilong.gameLogic.game.GStrRes;
import com.fc.leilong.gameLogic.game.GUITools;
import com.fc.leilong.gameLogic.scene.mainScene.GMap;
import com.fc.leilong.gameLogic.scene.mainScene.GScene;

import java.util.Comparator;

public class GSelectPlane extends GScreen {
    //飞机数量
    static final int PLANE_NUM = 6;
    /**
     * Orders `selectPlaneGroup`'s children by scale inside `setDegree`; it is built by
     * `compareScale`, which has to run before the first `setDegree` call.
     */
    static Comparator comparator;
    /**
     * Set by the constructor to the newest instance and cleared in `dispose`.
     */
    public static GSelectPlane me;
    /**
     * Slot nearest the front after the last drag; it only becomes `planeId` when the snap
     * animation finishes (see `drawParticle`).
     */
    public static int prePlaneId;
    public static String[] shopInfo = {
        "宝石X5000\n必杀X2\n护盾X2",
            "宝石X60000\n必杀X10\n护盾X10",
            "宝石X150000\n必杀X15\n护盾X15",
            "宝石X15000",
            "必杀X5",
            "护盾X5"};
    //每个商品对应发送的消息
    public static byte[] messages = {2, 0, 1, 3, 4, 5};
    /**
     * Carousel angle that puts a plane at the front: sin(90) = 1 gives the largest scale and
     * brightness in `setDegree`.
     */
    static final int START_DEGREE = 90;
    static final int CENTER_X = 240;
    static final int CENTER_Y = 490;
    /**
     * Horizontal half-spread of the carousel: plane x offsets range from -120 to 120 around
     * `CENTER_X`.
     */
    static final int RADIUS = 120;
    static float[] perDegree = new float[3];
    /**
     * Current carousel angle, kept in [0, 360) by `setDegree`; plane i sits at `degree` - 60*i.
     */
    static float degree;
    //是否停留，防止快速点ok
    static boolean isPressed;
    /**
     * Committed selection, read by the name and role images, by the preview model in `changePlane`
     * and by the start button.
     */
    static int planeId;
    Image[] planeImage;//飞机预览图
    Image planeNameImage;//飞机名称
    Image planeBgImage;//飞机背景
    Image lockPlane;//锁住的飞机
    Image planeRoleImage;
    Group selectPlaneGroup;
    Group selectextGroup;
    Group topGroup;
    Group bottomGroup;
    Group kuangGroup;
    Group payGroup;
    Group payIconGroup;
    GShapeSprite gShapeSprite;
    GParticleSystem textChangeParticle;
    TextureAtlas selectAtlas;
    TextureAtlas selectBgAtlas;
    TextureAtlas supplyAtlas;
    /**
     * Vertical fling velocity of the shop list, set by `fling` and decayed in `run`.
     */
    float groupOY;
    GClipGroup clipGroup;
    GClipGroup payClipGroup;
    String[] planeName = {"010", "011", "012", "013", "15", "14"};
    String[] planeImageStrings = {"015", "016", "017", "018", "019", "020"};
    String[] planeRole = {"r1", "r4", "r2", "r3", "r6", "r5"};
    String[] getPlaneRankStrings = {GStrRes.rank1.get(), GStrRes.rank2.get(), GStrRes.rank6.get(), GStrRes.rank10.get(), GStrRes.rank20.get(), GStrRes.rank30.get()};
    float originX;
    /**
     * Together with `payItemHeight` this bounds the list scroll to between -(6-3)*200 = -600 and
     * 0, so three 200-high rows fill the clip area.
     */
    int payItemCount = 6;
    int payItemHeight = 200;

    public GSelectPlane() {
        me = this;
    }

    @Override
    public void init() {
        // The order matters: `initRes` loads the atlases and creates `planeBgImage` and
        // `lockPlane`, and `drawSelectPlane` uses all of them.
        GMain.setScreenId(GMain.SELECT_PLANE_ID);
        initRes();
        drawSelectPlane();
        GUITools.addAchtolayer();
        GRecord.writeRecord(0, null);
        // Resetting the back-button guard lets it work again when this screen is shown another
        // time.
        isPressed = false;
    }

    public void initRes() {
        kuangGroup = new Group();
        topGroup = new Group();
        bottomGroup = new Group();
        selectextGroup = new Group();
        selectPlaneGroup = new Group();
        // Both ids start equal, so `drawParticle` only fires after a real change of slot.
        planeId = GPlayData.getCurPlane();
        prePlaneId = GPlayData.getCurPlane();
        selectAtlas = GAssetsManager.getTextureAtlas("ui/select_plane.pack");
        selectBgAtlas = GAssetsManager.getTextureAtlas("ui/menu_bg.pack");
        supplyAtlas = GAssetsManager.getTextureAtlas("ui/supply.pack");
        planeImage = new Image[planeImageStrings.length];
        planeBgImage = new Image(GAssetsManager.getTextureAtlas("ui/ui_public.pack").findRegion("014"));
        lockPlane = new Image(selectAtlas.findRegion("014"));
        // The lock overlay starts fully transparent; `touchUp` fades it in for a locked slot.
        lockPlane.setColor(1, 1, 1, 0);
        planeBgImage.setOrigin(planeBgImage.getWidth() / 2, planeBgImage.getHeight() / 2);
        lockPlane.setOrigin(lockPlane.getWidth() / 2, lockPlane.getHeight() / 2);
        planeBgImage.setPosition(CENTER_X - planeBgImage.getWidth() / 2, CENTER_Y - planeBgImage.getHeight() / 2);
        lockPlane.setPosition(CENTER_X - lockPlane.getWidth() / 2, CENTER_Y - lockPlane.getHeight() / 2);

    }

    public void drawSelectPlane() {
        // `compareScale` must come before `setDegree` below, because `setDegree` sorts with
        // `comparator`; the plane images must also exist first.
        compareScale();
        drawBg();
        drawKuang();
        drawBottom();
        planeNameImage = new Image(selectAtlas.findRegion(planeName[planeId]));
        planeNameImage.setPosition(190, 970);
        selectextGroup.addActor(planeNameImage);
        selectextGroup.setPosition(0, 20);
        // The name group plays music, drops 370 over 1s, then bobs 5 up and down every 1.4s
        // forever. Touch gating therefore tests `selectPlaneGroup`, not this group, whose action
        // list never empties.
        selectextGroup.addAction(Actions.sequence(GUITools.addMusicAction("platrate.ogg"), Actions.moveBy(0, -370, 1f),
                Actions.forever(Actions.sequence(Actions.moveBy(0, 5, 0.7f), Actions.moveBy(0, -5, 0.7f)))));
        GStage.addToLayer(GLayer.ui, selectextGroup);
        selectPlaneGroup.addActor(planeBgImage);
        for (int i = 0; i < planeImage.length; i++) {
            planeImage[i] = new Image(selectAtlas.findRegion(planeImageStrings[i]));
            planeImage[i].setOrigin(planeImage[i].getWidth() / 2, planeImage[i].getHeight() / 2);
            // y stays fixed from here; x and scale are overwritten on every `setDegree` call.
            planeImage[i].setPosition(RADIUS - planeImage[i].getWidth() / 2, CENTER_Y - planeImage[i].getHeight() / 2);
            selectPlaneGroup.addActor(planeImage[i]);
        }
        selectPlaneGroup.setColor(1, 1, 1, 0);
        // Fades in after 1.2s. While this runs, the gesture handlers below ignore input, since
        // they only act when the group has no pending actions.
        selectPlaneGroup.addAction(Actions.sequence(Actions.delay(1.2f), Actions.alpha(1, 0.3f)));
        GStage.addToLayer(GLayer.ui, selectPlaneGroup);
        selectPlaneGroup.addListener(new ActorGestureListener() {
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Input is ignored during the intro fade and during a snap animation; touching
                // also clears any running name-change particle.
                if (selectPlaneGroup.getActions().size <= 0) {
                    //粒子系统清除动作
                    if (textChangeParticle != null) {
                        textChangeParticle.clear();
                    }
                    super.touchDown(event, x, y, pointer, button);
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (selectPlaneGroup.getActions().size <= 0) {
                    //扇角度
                    int rangeMax = 360 / PLANE_NUM;
                    float min = 360;
                    int tar = 0;
                    int target = START_DEGREE;
                    for (int j = 0; j < PLANE_NUM; j++) {
                        float cha = getDegreeCha(degree, target);
                        if (Math.abs(cha) < Math.abs(min)) {
                            prePlaneId = j;
                            tar = target;
                            min = cha;
                        }
                        target = (target + rangeMax) % 360;
                    }
                    planeBgImage.addAction(Actions.scaleTo(1, 1, 0.2f));
                    // Locked slots fade in the lock overlay and show a toast taken from
                    // `getPlaneRankStrings` for that slot.
                    if (GMagicalPlane.isLocked[prePlaneId]) {
                        lockPlane.addAction(Actions.fadeIn(0.3f));
                        if (prePlaneId == 3 && GPlayData.getRank() > 1) {
                            GUITools.drawToast(getPlaneRankStrings[prePlaneId]);
                        } else {
                            GUITools.drawToast(getPlaneRankStrings[prePlaneId]);
                        }

                    } else {
                        lockPlane.setColor(1, 1, 1, 0);
                    }

                    // The snap animation runs over 0.2s; until it ends, `planeId` still holds the
                    // previous plane.
                    selectPlaneGroup.addAction(getAction(tar, 0.2f));
                    // The nearest slot is stored as the current plane at once, before the snap
                    // ends and whether or not it is locked, and its voice clip plays.
                    if (prePlaneId == 0) {
                        GPlayData.setCurPlane(0);
                        GSound.playSound("role1_1.ogg");
                    } else if (prePlaneId == 1) {
                        GPlayData.setCurPlane(1);
                        GSound.playSound("role2_1.ogg");
                    } else if (prePlaneId == 2) {
                        GPlayData.setCurPlane(2);
                        GSound.playSound("role3_1.ogg");
                    } else if (prePlaneId == 3) {
                        GPlayData.setCurPlane(3);
                        GSound.playSound("role4_1.ogg");
                    } else if (prePlaneId == 4) {
                        GPlayData.setCurPlane(4);
                        GSound.playSound("role5_1.ogg");
                    } else if (prePlaneId == 5) {
                        GPlayData.setCurPlane(5);
                        GSound.playSound("role6_1.ogg");
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            }

            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                if (selectPlaneGroup.getActions().size <= 0) {
                    // Dragging right (positive `deltaX`) lowers the angle. The background ring and
                    // lock overlay hide while moving, and `touchUp` scales the ring back.
                    setDegree(degree - deltaX);
                    originX = x;
                    planeBgImage.setScale(0);
                    lockPlane.setColor(1, 1, 1, 0);
                    super.pan(event, x, y, deltaX, deltaY);
                }
            }

            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                super.fling(event, velocityX, velocityY, button);
            }
        });
        //设置初始角度
        setDegree(planeId * 60 + START_DEGREE);
        selectPlaneGroup.addActor(lockPlane);
        drawButton();
    }

    /**
     * Returns the gap from src to target, folded so its size never exceeds 180. For example, src
     * 350 and target 10 give -340, which becomes 20; src 10 and target 350 give 340, which becomes
     * -20.
     */
    public static float getDegreeCha(float src, float target) {
        // Java's % keeps the dividend's sign, so `cha` lies in (-360, 360) before folding.
        float cha = (target - src) % 360;
        if (Math.abs(cha) > 180) {
            if (cha >= 0) {
                cha = cha - 360;
            } else {
                cha = cha + 360;
            }
        }
        return cha;
    }

    private void drawBg() {
        //绘制背景
        Image imgbgImage = new Image(selectBgAtlas.findRegion("beijing"));
        imgbgImage.setPosition(0, 0);
        GStage.addToLayer(GLayer.ui, imgbgImage);
        Image leftImage = new Image(selectAtlas.findRegion("003b"));
        leftImage.setPosition(-7, 583);
        leftImage.addAction(Actions.moveBy(17, 0, 0.9f));
        GStage.addToLayer(GLayer.ui, leftImage);
        Image rightImage = new Image(selectAtlas.findRegion("003b"));
        rightImage.setPosition(487, 583);
        rightImage.setScaleX(-1);
        rightImage.addAction(Actions.moveBy(-17, 0, 0.9f));
        GStage.addToLayer(GLayer.ui, rightImage);
        // `bottomGroup` starts at `screenHeight` and slides by -192 over 0.9s, the same move and
        // timing as `botButtonGroup` in `drawButton`.
        bottomGroup.setPosition(0, GMain.screenHeight);
        Image bottomBgImage = new Image(selectAtlas.findRegion("002"));
        bottomBgImage.setPosition(10, 180);
        bottomGroup.addActor(bottomBgImage);
        Image bottomBgImageR = new Image(selectAtlas.findRegion("002"));
        bottomBgImageR.setPosition(470, 180);
        bottomBgImageR.setScaleX(-1);
        bottomGroup.addActor(bottomBgImageR);
        Image tiltleImage = new Image(selectAtlas.findRegion("004"));
        tiltleImage.setPosition(CENTER_X - tiltleImage.getWidth() / 2, -158);
        topGroup.addActor(tiltleImage);
        topGroup.addAction(Actions.moveBy(0, 168, 0.9f));
        bottomGroup.addAction(Actions.moveBy(0, -192, 0.9f));
        GStage.addToLayer(GLayer.ui, bottomGroup);
        GStage.addToLayer(GLayer.ui, topGroup);
    }

    public void drawButton() {


        Group botButtonGroup = new Group();
        // Starts at `screenHeight` - 60 and gets the same -192 slide over 0.9s as `bottomGroup`.
        botButtonGroup.setPosition(0, GMain.screenHeight - 60);
        //返回按钮
        final Button backButton = GUI.creatButton(selectAtlas.findRegion("006"));
        backButton.setPosition(GMain.GAME_WIDTH - backButton.getWidth() - 20, 180);
        backButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                backButton.setColor(Color.GRAY);
                return super.touchDown(event, x, y, pointer, button);
            }


            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                backButton.setColor(Color.WHITE);
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Only the first click leaves the screen; `init` resets the flag.
                if (!isPressed) {
                    isPressed = true;

                    GSound.playSound("back.ogg");
                    // The stored current plane is reset to 0 before the screen is left.
                    GPlayData.setCurPlane(0);
                    GTransition transition = GTransitionSlice.init(0.3f, 2, 240, Interpolation.circleOut);
                    //判断游戏模式
                    if (GMap.getGameMode() == 1)
                        setScreen(GMain.selectBossScreen(), transition);
                    else setScreen(GMain.menuScreen(), transition);
                    super.clicked(event, x, y);
                }
            }
        });

        botButtonGroup.addActor(backButton);

        //商店按钮
        final Button shopButton = GUI.creatButton(selectAtlas.findRegion("libao"));
        shopButton.setPosition(20, 180);
        shopButton.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                shopButton.setColor(Color.GRAY);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                shopButton.setColor(Color.WHITE);
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                GSound.playSound("button.ogg");
                // `drawPay` rebuilds the whole overlay on every click.
                drawPay();
                super.clicked(event, x, y);
            }
        });
        botButtonGroup.addActor(shopButton);
        //开始按钮
        final Button startButton = GUI.creatButton(selectAtlas.findRegion("005"));
        startButton.setPosition(128, 98);
        startButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                startButton.setColor(Color.GRAY);

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                startButton.setColor(Color.WHITE);
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                GSound.playSound("sure.ogg");
                // Uses `planeId`, which still holds the previous plane while a snap is running.
                // Locked planes 3, 4 and 5 send messages 7, 8 and 9; locked planes 0-2 send
                // nothing.
                if (GMagicalPlane.isLocked[planeId]) {
                    if (planeId == 3) {
                        GMessage.send(7);
                    } else if (planeId == 4) {
                        GMessage.send(8);
                    } else if (planeId == 5) {
                        GMessage.send(9);
                    }

                } else {
                    // Game mode 0 starts loading group 2; any other mode starts group 0.
                    if (GMap.getGameMode() == 0) {
                        GLoad.initLoadingGroup(2, GSelectPlane.this);
                    } else {
                        GLoad.initLoadingGroup(0, GSelectPlane.this);
                    }

                    super.clicked(event, x, y);
                }

            }
        });
        botButtonGroup.addActor(startButton);
        //buttomGroup
        botButtonGroup.addAction(Actions.moveBy(0, -192, 0.9f));
        GStage.addToLayer(GLayer.ui, botButtonGroup);
    }

    Action getShowPlaneAction(final float delay) {
        // A one-shot action: `act` returns true on its first call, so `showPlane` runs exactly
        // once.
        return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
            @Override
            public boolean act(float delta, Actor actor) {
                showPlane(delay);
                return true;
            }
        });
    }

    void showPlane(float delay) {
        // The previous preview is removed, so only one clip group exists at a time.
        if (clipGroup != null) {
            clipGroup.remove();
        }
        clipGroup = new GClipGroup();
        clipGroup.setColor(1, 1, 1, 0);
        clipGroup.setPosition(-58, 51);
        clipGroup.setClipArea(100, 35, 225, 238);

        // These shared `GScene` actors are moved into the clip, because scene2d's `addActor`
        // detaches an actor from its old parent.
        clipGroup.addActor(GScene.getUserBullets());
        clipGroup.addActor(GScene.getEffectBG());
        clipGroup.addActor(GScene.getPEffectBG());
        clipGroup.addActor(GScene.getRolePlanes());
        GScene.getUserPlane().setPosition(216, 150);
        clipGroup.addAction(Actions.sequence(Actions.delay(delay), Actions.fadeIn(0.5f)));
        // Reconfigures the user plane for `planeId` before the preview fades in.
        changePlane();
        kuangGroup.addActor(clipGroup);
    }

    void drawKuang() {
        // Uses `prePlaneId`, which equals `planeId` here because `initRes` set both.
        planeRoleImage = new Image(selectAtlas.findRegion(planeRole[prePlaneId]));
        planeRoleImage.setPosition(302, 106);
        // The image is already at scale 1, so `scaleTo` only waits 1.2s. The first preview then
        // appears after the intro animations.
        planeRoleImage.addAction(Actions.sequence(Actions.scaleTo(1, 1, 1.2f), getShowPlaneAction(0)));
        kuangGroup.addActor(planeRoleImage);
        Image kuangImage = new Image(selectAtlas.findRegion("007"));
        kuangImage.setOrigin(kuangImage.getWidth() / 2, kuangImage.getHeight() / 2);
        kuangImage.setPosition(CENTER_X - kuangImage.getWidth() / 2, 80);
        kuangGroup.addActor(kuangImage);
        GStage.addToLayer(GLayer.ui, kuangGroup);
    }

    void drawBottom() {
    }

    void drawParticle() {
        // Runs only when the slot changed. It commits `prePlaneId` to `planeId` and spawns the
        // particle at the name image offset by (50, 15); the next `touchDown` clears that
        // particle.
        if (prePlaneId != planeId) {
            planeId = prePlaneId;
            textChangeParticle = GScene.getParticleSystem("ui_choose_text");
            textChangeParticle.create(selectextGroup, planeNameImage.getX() + 50, planeNameImage.getY() + 15);
        }
    }

    GSimpleAction getAction(final float degree, final float time) {
        return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
            // These field initializers run once, when `getAction` is called, so the start angle is
            // fixed. For example, going from 140 to 150 in 0.2s gives `chaDegree` = 50 per second.
            float cha = getDegreeCha(getDegree(), degree);
            float chaDegree = cha / time;
            float timeCount = time;

            @Override
            public boolean act(float delta, Actor actor) {
                // The last frame jumps exactly to the target instead of adding one more step, so
                // per-frame rounding never leaves the carousel off-slot.
                if (timeCount > delta) {
                    // Adding 360 before % keeps the angle non-negative when `chaDegree` is
                    // negative.
                    setDegree((GSelectPlane.degree + chaDegree * delta + 360) % 360);
                    timeCount -= delta;
                    return false;
                } else {
                    setDegree(degree);
                    drawParticle();
                    // The name and role images are refreshed only after `drawParticle` has updated
                    // `planeId`.
                    planeNameImage.setDrawable(new TextureRegionDrawable(selectAtlas.findRegion(planeName[planeId])));
                    planeRoleImage.setDrawable(new TextureRegionDrawable(selectAtlas.findRegion(planeRole[planeId])));
                    // The preview is rebuilt so it shows the new plane model.
                    clipGroup.remove();
                    showPlane(0);
                    return true;
                }
            }
        });
    }

    void compareScale() {
        comparator = new Comparator<Actor>() {
            @Override
            public int compare(Actor o1, Actor o2) {
                // Ascending `scaleX`, so the front plane ends up as the last child and is drawn on
                // top.
                return o1.getScaleX() < o2.getScaleX() ? -1 : (o1.getScaleX() > o2.getScaleX() ? 1 : 0);
            }
        };
    }

    public void setDegree(float degree) {
        // The stored angle is normalised, but the loop uses the raw argument; sin and cos are
        // periodic, so the layout is the same.
        GSelectPlane.degree = (360 + degree) % 360;
        int perDegree = 360 / PLANE_NUM;
        float deg = degree;
        for (int i = 0; i < PLANE_NUM; i++) {
            float h = RADIUS * MathUtils.sinDeg(deg);
            float w = RADIUS * MathUtils.cosDeg(deg);
            float scaleX = RADIUS + h;
            planeImage[i].setX(CENTER_X - planeImage[i].getWidth() / 2 + w);
            // Scale runs from 0.5 at the back to 1.0 at the front. Angle 90 gives `scaleX` 240 and
            // scale 1.0; 270 gives 0 and 0.5; 0 or 180 give 120 and 0.75.
            planeImage[i].setScale(scaleX / 240 / 2 + 0.5f);
            // The tint goes from 0.2 at the back to 1.2 at the front; locked planes stay at a
            // fixed dark 0.2.
            float alphas = scaleX / 240 / 1 + 0.2f;
            if (!GMagicalPlane.isLocked[i]) {
                planeImage[i].setColor(alphas, alphas, alphas, 1);
            } else {
                planeImage[i].setColor(0.2f, 0.2f, 0.2f, 1);
            }

            // Each following plane sits 60 degrees further back on the carousel.
            deg = (deg - perDegree) % 360;
        }
        Sort.instance().sort(selectPlaneGroup.getChildren(), comparator);

    }

    public static void changePlane() {
        // Static, so it reads the static `planeId`. It sets level 3 and two wings for the preview,
        // swaps the model, starts firing and clears old bullets.
        GPlayData.setCurPlane(planeId);
        UserPlane user = GScene.getUserPlane();
        GPlayData.setLevel(3);
        GPlayData.setWingNum(2);
        user.changeModel(planeId);
        user.setCanShoot(true);
        user.startShoot();
        GScene.clearUserBullet();
    }

    @Override
    public void run() {
        // Called every frame: it advances the shared bullets and keeps the fire effect on the user
        // plane.
        GScene.runBullets();
        UserPlane user = GScene.getUserPlane();
        user.getFireEffect().setPosition(user.getX(), user.getY());
        if (payIconGroup != null) {
            // Inertia: the list moves by velocity times frame time, then the velocity keeps 9/10
            // of its value each frame. For example, 1000 at 60fps moves about 16.7, and the next
            // frame's velocity is 900.
            payIconGroup.moveBy(0, groupOY * Gdx.graphics.getDeltaTime());
            groupOY = groupOY * 9 / 10;
            // Past either bound the velocity is zeroed; `touchUp` in `setGroupListner` then eases
            // the list back inside.
            if (payIconGroup.getY() > 0) {
                groupOY = 0;
            } else if (payIconGroup.getY() < 0 - (payItemCount - 3) * payItemHeight) {
                groupOY = 0;
            }
        }
    }

    @Override
    public void dispose() {
        // Stops firing before the UI layer holding the preview is cleared.
        GScene.getUserPlane().stopShoot();
        GStage.clearLayer(GLayer.ui);
        // Unloads the three atlases that `initRes` loaded for this screen.
        GAssetsManager.unloadTextureAtlas("ui/select_plane.pack");
        GAssetsManager.unloadTextureAtlas("ui/menu_bg.pack");
        GAssetsManager.unloadTextureAtlas("ui/supply.pack");
        GMain.setScreenId(-1);
        textChangeParticle = null;
        me = null;
    }

    public static float getDegree() {
        return degree;
    }

    void drawPay() {
        // Every overlay piece from an earlier open is removed before new ones are built.
        if (payClipGroup != null) {
            payClipGroup.remove();
        }
        payClipGroup = new GClipGroup();
        payClipGroup.setPosition(0, 0);
        payClipGroup.setClipArea(20, 105, 460, 605);
        if (payGroup != null) {
            payGroup.remove();
        }
        payGroup = new Group();
        if (payIconGroup != null) {
            payIconGroup.remove();
        }
        payIconGroup = new Group();
        gShapeSprite = new GShapeSprite();
        // A full-screen black layer at 0.9 alpha dims the screen behind the shop.
        gShapeSprite.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.screenHeight);
        gShapeSprite.setColor(0, 0, 0, 0.9f);

        GStage.addToLayer(GLayer.ui, gShapeSprite);

        //背景
        final Image backgroundImage = new Image(selectAtlas.findRegion("dakuang"));
        backgroundImage.setScale(2);
        // At scale 2 from origin 0 the image is twice its width wide, so CENTER_X minus one width
        // centres it on CENTER_X.
        backgroundImage.setPosition(CENTER_X - backgroundImage.getWidth(), 100);
        payGroup.addActor(backgroundImage);
        Image tiltleImage = new Image(selectAtlas.findRegion("shop"));
        tiltleImage.setPosition(CENTER_X - tiltleImage.getWidth() / 2, 5);
        payGroup.addActor(tiltleImage);
        //花纹
        Image huawen1 = new Image(selectAtlas.findRegion("huawen"));
        huawen1.setPosition(10, 738);
        payGroup.addActor(huawen1);
        Image huawen2 = new Image(selectAtlas.findRegion("huawen"));
        huawen2.setScaleX(-1);
        huawen2.setPosition(470, 738);
        payGroup.addActor(huawen2);

        final Button cancelButton = GUI.creatButton(selectAtlas.findRegion("fanhui"));
        cancelButton.setPosition(240 - cancelButton.getWidth() / 2, 748);
        cancelButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Closing removes the frame, the scrolling list (inside `payClipGroup`), the
                // button itself and the dim layer.
                GSound.playSound("button.ogg");
                payGroup.remove();
                payClipGroup.remove();
                cancelButton.remove();
                gShapeSprite.setVisible(false);
                GStage.removeActor(GLayer.ui, gShapeSprite);
                super.clicked(event, x, y);
            }
        });
        for (int i = 0; i < payItemCount; i++) {
            Image xiaokuang = new Image(selectAtlas.findRegion("xiaokuang"));
            // Rows are spaced 200 apart: row i's box starts at 108 + 200*i, and its text and buy
            // button are offset from that.
            xiaokuang.setPosition(37, i * payItemHeight + 108);
            payIconGroup.addActor(xiaokuang);
            Image labelImage = new Image(selectAtlas.findRegion("L" + (i + 1)));
            labelImage.setPosition(247, i * payItemHeight + 124);
            payIconGroup.addActor(labelImage);
            Image icon = new Image(selectAtlas.findRegion("icon" + (i + 1)));
            icon.setPosition(47, i * payItemHeight + 118);
            payIconGroup.addActor(icon);

            //text
            Label infolLabel = GUITools.getText(shopInfo[i], Color.LIGHT_GRAY, 0.9f);
            infolLabel.setPosition(247, i * payItemHeight + 150 + 8);
            payIconGroup.addActor(infolLabel);

            final int index = i;
            final Button payButton = GUI.creatButton(selectAtlas.findRegion("goumai"));
            payButton.setPosition(247, i * payItemHeight + 238);
            payButton.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    payButton.setColor(Color.GRAY);
                    return super.touchDown(event, x, y, pointer, button);
                }


                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    payButton.setColor(Color.WHITE);
                    super.touchUp(event, x, y, pointer, button);
                }

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    GSound.playSound("button.ogg");
                    // `index` is captured per row. Message ids follow `messages`, not the row
                    // order: row 0 sends 2 and row 1 sends 0.
                    GMessage.send(messages[index]);
                    super.clicked(event, x, y);
                }
            });
            payIconGroup.addActor(payButton);
        }
        // Called after `payIconGroup` is rebuilt, so the listener attaches to the new list.
        setGroupListner();

        payClipGroup.addActor(payIconGroup);
        GStage.addToLayer(GLayer.ui, payGroup);
        GStage.addToLayer(GLayer.ui, payClipGroup);
        GStage.addToLayer(GLayer.ui, cancelButton);
    }


    void setGroupListner() {
        payIconGroup.addListener(new ActorGestureListener() {
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                // The fling only sets the velocity; `run` applies and decays it.
                groupOY = velocityY;
            }

            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                // Panning moves the list directly, with no bounds check until `touchUp`.
                payIconGroup.setY(payIconGroup.getY() + deltaY);
            }

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // On release the list eases back within 0.3s: to 0 if above it, or to -600 if at
                // or below that.
                if (payIconGroup.getY() > 0) {
                    payIconGroup.addAction(Actions.moveTo(0, 0, 0.3f));
                } else if (payIconGroup.getY() <= 0 - (payItemCount - 3) * payItemHeight) {
                    payIconGroup.addAction(Actions.moveTo(0, 0 - (payItemCount - 3) * payItemHeight, 0.3f));
                }
            }
        });
    }

}
