/*
 * Runs one cloud-game streaming session on Android by bridging a native client, declared through
 * the native methods, with a caller-supplied Activity and SurfaceView. initGame loads preferences
 * into the static m_GameInfo and requests a session; on success playGame initialises the native
 * client, starts the runOnce pump and calls startGame through ConnectGS. surfaceChanged then sets
 * up the renderer, the MediaCodec video decoder, the AudioTrack and a CodecThread that drains
 * decoded frames, while onVideoDecode and onAudioPlay feed incoming data to them. MsgFromC turns
 * native status codes into messages for the UI handler. Keys, gamepads, touch, hover and on-screen
 * sticks become native input calls. State is mostly static and shared, so initGame must run before
 * any surface or input callback.
 */
package com.galvibex.mobile;

import a.a.a.a.a_2;
import a.a.a.a.c;
import a.a.a.c.b;
import a.a.a.c.g;
import a.a.a.c.k;
import a.a.a.c.m;
import a.a.a.c.n;
import a.a.a.c.o;
import a.a.a.c.q;
import a.a.a.c.s;
import static a.a.a.a.b.a_4;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.Display;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.galvibex.game.service.HeartBeatService;
import com.galvibex.mobile.entity.GamePadInfo;
import com.galvibex.mobile.entity.GamePallEntity;
import com.galvibex.mobile.entity.MyUser;
import com.galvibex.mobile.game.GameListener;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import org.json.JSONObject;

/**
 * Not an Activity subclass. The public onResume, onPause, onKeyDown, onTouchEvent and similar
 * methods share Activity callback names but are plain methods, so they run only when the owner
 * calls them.
 */
public class GameActivity implements a_2, View.OnHoverListener,
		SurfaceHolder.Callback {

	/**
	 * Step, in percent of m_GameInfo.sound_volume, used by handleKey; for example 97 + 5 is
	 * clamped to 100 and 3 - 5 is clamped to 0.
	 */
	private static final int VOLUME_GRAIN = 5;
	/**
	 * Shared session settings: loadConfig, initMimeType and setDefintion fill it from preferences,
	 * the session response and requestGS add server fields, and startGame hands it to the native
	 * side.
	 */
	public static GlobalInfo m_GameInfo = new GlobalInfo();
	/**
	 * Set from the session response's regionId and sent as region_id by requestGS.
	 */
	public static int region_id = 0;
	public static String AppName = "CLOUDGAME_Android";

	/**
	 * Sink for every handleUIRequest message and the scheduler for dataRunable and
	 * dataCounterRunable; it is created in initGame, and until then UI requests are silently
	 * dropped.
	 */
	private static c m_GameHandler;

	/**
	 * Created only in startPing and stopped in onDestroy when present.
	 */
	private static o pingNetUtils;
	/**
	 * Latest network delay, written by startPing's callback (-1 on error) and by MsgFromC main
	 * code 8, and reported each second by dataRunable.
	 */
	private static long ping_data;

	/**
	 * Idle threshold in seconds, compared with m_lastInputTime when MsgFromC receives main code 2.
	 */
	private static int IDLE_WARNING_TIME = 120; // 2 minutes

	/**
	 * Adaptive bitrate state for dataCounterRunable: screen_counter counts one-second ticks, and
	 * screen_status is true while recovering from a drop to 1000.
	 */
	private static int screen_counter = 0;
	private static boolean screen_status = false;
	/**
	 * bitrate_3000 marks that 3700 was requested; bitrate_3000_counter counts drops to 1000 that
	 * happened after such a raise.
	 */
	private static int bitrate_3000_counter = 0;
	private static boolean bitrate_3000 = false;

	/**
	 * Frames received in the current second while isRunning; dataCounterRunable reads it as a
	 * frame rate and zeroes it each tick.
	 */
	private static long data_counter = 0;
	/**
	 * Byte and frame totals for the current second, reported and reset by dataRunable.
	 */
	private static long datasize = 0;
	private static int dataLength = 0;

	/**
	 * Volatile because CodecThread reads it while surfaceDestroyed and exitGame stop it and set it
	 * to null on another thread.
	 */
	@SuppressLint("NewApi")
	private static volatile MediaCodec m_VDecoder;

	/**
	 * Created in makeMediaCodec only when MediaCodec is in use, written by onAudioPlay, and
	 * released by surfaceDestroyed or exitGame.
	 */
	@SuppressLint("NewApi")
	private static AudioTrack m_AudioPlayer;
	@SuppressLint("NewApi")
	private static MediaCodec m_ADecoder = null;

	private static int m_videoFrameCache = 0;

	/**
	 * Returns 0 on success; playGame checks this before anything else touches the native client.
	 */
	public native int initClient(String user_name, int use_mediacodec_at_sdk,
			int use_ffmpeg);

	/**
	 * Returns 0 on success; on any other value ConnectGS calls stopGame and reports an error.
	 */
	public native int startGame(GlobalInfo param);

	/**
	 * Returns 0 on success; exitGame keeps the decoders alive and allows another attempt when it
	 * fails.
	 */
	public native int stopGame();

	/**
	 * Feeds one compressed video frame into the MediaCodec input queue; decoded output is drained
	 * separately by CodecThread.
	 */
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	void onVideoDecode(byte[] buffer) {
		// Frames are ignored below API 16, when MediaCodec is disabled, or while no decoder
		// exists, for example before surfaceChanged or after surfaceDestroyed.
		if ((Integer.valueOf(Build.VERSION.SDK_INT).intValue() < 16)
				|| (!m_GameInfo.use_mediacodec) || m_VDecoder == null) {
			return;
		}

		// isRunning becomes true only after MsgFromC step "8", so frames before then do not count
		// toward the per-second rate.
		if (isRunning) {
			data_counter++;
		}
		// Re-read on every frame so a definition change applies immediately; position 0 enables
		// frame thinning below.
		mDiaplayPostion = sharedPrefs.getInt("VideoBitrate", 0);
		// Byte and frame totals count every arriving frame, including the ones thinned out next.
		dataLength += 1;
		datasize += buffer.length;
		// At position 0, once more than 35 frames arrived in the current second, even-numbered
		// frames are skipped: frames 36 and 38 are dropped, 37 and 39 are decoded. The count
		// restarts each tick of dataCounterRunable.
		if ((isRunning) && (mDiaplayPostion == 0) && (data_counter > 35L)) {
			if (data_counter % 2L == 0L) {
				return;
			}
		}

		try {
			String model = Build.MODEL.toLowerCase();

			ByteBuffer[] inputBuffers = m_VDecoder.getInputBuffers();

			int inputBufferId;
			// On these two models the input queue is polled without waiting; others wait up to 50
			// microseconds, the unit MediaCodec uses for this timeout.
			if ((model.contains("cm201")) || (model.contains("hg680"))) {
				inputBufferId = m_VDecoder.dequeueInputBuffer(0L);
			} else {
				inputBufferId = m_VDecoder.dequeueInputBuffer(50L);
			}
			// A negative index means no input buffer was free in time, and the frame is lost.
			if (inputBufferId >= 0) {
				inputBuffers[inputBufferId].put(buffer);

				// Each frame is queued whole at offset 0 with presentation time 0 and no flags.
				m_VDecoder.queueInputBuffer(inputBufferId, 0, buffer.length, 0L,
						0);
			} else {
				k.b("GameActivity_mediacodec", "drop one video frame.");
			}
		} catch (IllegalStateException e) {
			// Thrown when the decoder is stopped or released while a frame is being queued; the
			// frame is dropped and the session goes on.
			e.printStackTrace();
			k.d("GameActivity_mediacodec", "video decode exception");
		}
	}

	/**
	 * Decodes audio through m_ADecoder when it exists, with one input and at most one output
	 * buffer per call.
	 */
	@SuppressLint("NewApi")
	void onAudioDecode(byte[] buffer) {
		if ((Integer.valueOf(Build.VERSION.SDK_INT).intValue() < 16)
				|| (!m_GameInfo.use_mediacodec)) {
			return;
		}
		if (m_ADecoder == null) {
			return;
		}

		// Both queue operations wait at most 50 microseconds, so a busy decoder costs this frame
		// rather than blocking the caller.
		ByteBuffer[] inputBuffers = m_ADecoder.getInputBuffers();
		MediaCodec.BufferInfo mInfo = new MediaCodec.BufferInfo();

		int inputBufferId = m_ADecoder.dequeueInputBuffer(50L);
		if (inputBufferId >= 0) {
			inputBuffers[inputBufferId].put(buffer);

			m_ADecoder.queueInputBuffer(inputBufferId, 0, buffer.length, 0L, 0);
		}
		// The negative MediaCodec codes -1 (try again later), -2 (output format changed) and -3
		// (output buffers changed) are ignored; any real index is released.
		int outIndex = m_ADecoder.dequeueOutputBuffer(mInfo, 50L);
		switch (outIndex) {
		case -3:
			break;
		case -2:
			break;
		case -1:
			break;
		default:
			m_ADecoder.releaseOutputBuffer(outIndex, true);
		}
	}

	/**
	 * Writes raw PCM to the stream-mode AudioTrack, which blocks until all bytes are queued; data
	 * is dropped while no player exists.
	 */
	void onAudioPlay(byte[] audio) {
		if (m_AudioPlayer == null) {
			return;
		}
		m_AudioPlayer.write(audio, 0, audio.length);
	}

	/**
	 * Only logs the request; no device vibration is triggered.
	 */
	public void Vibration(int device_id, int left_dither, int right_dither) {
		k.d("TAG", "Vibration: user1:" + device_id + " left:" + left_dither
				+ " right:" + right_dither);
	}

	/**
	 * Turns native status callbacks, keyed by main and sub code, into handleUIRequest posts. Each
	 * branch returns, and any main code not matched reaches the generic post at the end.
	 */
	public void MsgFromC(int nMainMsg, int nSubMsg, String lpszMsg) {
		// Main code 1 covers connection progress; sub codes 64 to 67 use fixed strings, and sub
		// code 65 also uses uiType 8.
		if ((nMainMsg == 1) && (nSubMsg == 66)) {
			handleUIRequest(6042, mContext
					.getString(R.string.welink_cloudgame_connect_success),
					0);
			return;
		}
		if ((nMainMsg == 1) && (nSubMsg == 64)) {
			handleUIRequest(6040, mContext.getResources().getString(
					R.string.welink_cloudgame_connect_host), 0);
			return;
		}
		if ((nMainMsg == 1) && (nSubMsg == 65)) {
			handleUIRequest(6041, mContext
					.getString(R.string.welink_cloudgame_connect_host_fail),
					8);
			return;
		}
		if ((nMainMsg == 1) && (nSubMsg == 67)) {
			// On sub code 67 the toast and post happen only when b.g(mContext) is false; otherwise
			// the code is silently consumed.
			if (!b.g(mContext)) {
				g toast = g
						.a(mContext, mContext
								.getString(R.string.welink_cloudgame_disconnect_net),
								1);

				toast.a(81, 0, 0);
				toast.a();
				handleUIRequest(
						6067,
						mContext.getString(R.string.welink_cloudgame_disconnect_net),
						21);
			}

			return;
		}
		// Other main-1 sub codes pass the native text through unchanged.
		if (nMainMsg == 1) {
			handleUIRequest(6045, lpszMsg, 0);
			return;
		}
		// Main code 2 produces at most one idle warning per IDLE_WARNING_TIME: with the last input
		// at 1000 and a message at 1121, 121 > 120 posts the warning and moves m_lastInputTime to
		// 1121, so the next one cannot come before 1242 without input.
		if (nMainMsg == 2) {
			int time = (int) (System.currentTimeMillis() / 1000L);
			if (time - m_lastInputTime > IDLE_WARNING_TIME) {
				handleUIRequest(
						6066,
						mContext.getString(R.string.welink_cloudgame_game_starting_tishi),
						0);
				k.c(AppName, "请注意，长时间无操作将被服务器断开连接");
				m_lastInputTime = time;
			}
			return;
		}
		if (nMainMsg == 3) {
			// Sub code 129 carries a start-up step "1" to "8" in lpszMsg; steps 1 to 7 only pick a
			// string.
			if (nSubMsg == 129) {
				String szMsg = "";
				if (lpszMsg.equals("1")) {
					szMsg = mContext
							.getString(R.string.welink_cloudgame_verify_parm);
				} else if (lpszMsg.equals("2")) {
					szMsg = mContext
							.getString(R.string.welink_cloudgame_verify_tokey);
				} else if (lpszMsg.equals("3")) {
					szMsg = mContext
							.getString(R.string.welink_cloudgame_verify_online);
				} else if (lpszMsg.equals("4")) {
					szMsg = mContext
							.getString(R.string.welink_cloudgame_get_game);
				} else if (lpszMsg.equals("5")) {
					szMsg = mContext
							.getString(R.string.welink_cloudgame_verify_data);
				} else if (lpszMsg.equals("6")) {
					szMsg = mContext
							.getString(R.string.welink_cloudgame_init_io);
				} else if (lpszMsg.equals("7")) {
					szMsg = mContext
							.getString(R.string.welink_cloudgame_now_start_game);
				} else if (lpszMsg.equals("8")) {
					// Step "8" marks the stream as live: frame counting starts, per-second
					// reporting is scheduled, the adaptive bitrate loop starts only at definition
					// position 0, and the heartbeat service starts.
					szMsg = "";
					handleUIRequest(6038, szMsg, 19);
					m_GameHandler.postDelayed(this.dataRunable, 1000L);
					mDiaplayPostion = sharedPrefs.getInt("VideoBitrate", 0);
					isRunning = true;
					if (mDiaplayPostion == 0) {
						m_GameHandler.postDelayed(this.dataCounterRunable,
								1000L);
					}
					startHeart();
				}
				q.b(szMsg);
			} else if (nSubMsg == 128) {
				mContext.getString(R.string.welink_cloudgame_startgaming);
				// Sub code 128 enables all three stream levels on the native side.
				switchAVC(true, true, true);
			} else {
				handleUIRequest(6039, lpszMsg, 0);
			}
			return;
		}
		if (nMainMsg == 4) {
			if (nSubMsg == 32) {
				handleUIRequest(6046, mContext
						.getString(R.string.welink_cloudgame_login_host_success),
						0);
				return;
			}
			// Sub code 36 maps exit reasons "1" to "4" to msgType 6057 to 6060; any other reason
			// uses 6061 with the raw code appended.
			if (nSubMsg == 36) {
				int currentMsg = 0;
				String tip = "";
				if (lpszMsg.equals("1")) {
					currentMsg = 6057;
					tip = mContext
							.getString(R.string.welink_cloudgame_user_exit);
				} else if (lpszMsg.equals("2")) {
					currentMsg = 6058;
					tip = mContext
							.getString(R.string.welink_cloudgame_game_proc_exit);
				} else if (lpszMsg.equals("3")) {
					currentMsg = 6059;
					tip = mContext
							.getString(R.string.welink_cloudgame_game_time_lack);
				} else if (lpszMsg.equals("4")) {
					currentMsg = 6060;
					tip = mContext
							.getString(R.string.welink_cloudgame_auto_exit);
				} else {
					currentMsg = 6061;
					tip = mContext
							.getString(R.string.welink_cloudgame_unkonw_stop_host)
							+ "Code: <" + lpszMsg + ">";
				}
				handleUIRequest(currentMsg, tip, 8);
				return;
			}
			if (nSubMsg == 34) {
				handleUIRequest(
						6056,
						mContext.getString(R.string.welink_cloudgame_login_fail_not_support_client),
						8);
				return;
			}
			// Sub code 33 maps login failure reasons "1" to "8" to strings; any other value is
			// shown with its raw code, and all cases post msgType 6055 with uiType 8.
			if (nSubMsg == 33) {
				String tip = "";
				if (lpszMsg.equals("1")) {
					tip = mContext.getString(R.string.welink_cloudgame_unkonw_error);
				} else if (lpszMsg.equals("2")) {
					tip = mContext.getString(R.string.welink_cloudgame_no_support_client);
				} else if (lpszMsg.equals("3")) {
					tip = mContext.getString(R.string.welink_cloudgame_invalid_login);
				} else if (lpszMsg.equals("4")) {
					tip = mContext.getString(R.string.welink_cloudgame_host_is_user);
				} else if (lpszMsg.equals("5")) {
					tip = mContext.getString(R.string.welink_cloudgame_host_decline_login);
				} else if (lpszMsg.equals("6")) {
					tip = mContext.getString(R.string.welink_cloudgame_get_data_error);
				} else if (lpszMsg.equals("7")) {
					tip = mContext.getString(R.string.welink_cloudgame_start_game_error);
				} else if (lpszMsg.equals("8")) {
					tip = mContext.getString(R.string.welink_cloudgame_no_suport_game_mode);
				} else {
					tip = "未知原因。Code: <" + lpszMsg + ">";
				}
				handleUIRequest(
						6055,
						mContext.getString(R.string.welink_cloudgame_login_host_fail)
								+ "==" + tip,
						8);
				return;
			}
			handleUIRequest(6062, lpszMsg, 0);
			return;
		}
		// Main code 5 with sub code 1 is ignored; other sub codes are forwarded.
		if (nMainMsg == 5) {
			if (nSubMsg != 1) {
				handleUIRequest(6065, lpszMsg, 0);
			}
			return;
		}
		// Main code 8 carries a delay in nSubMsg and posts it with uiType 25, the same form
		// startPing's callback uses.
		if (nMainMsg == 8) {
			ping_data = nSubMsg;
			k.b(
					"WLINK_ClOUDGAME  DATA《》《》《》《》",
					"   log===" + ping_data);
			handleUIRequest(-1, ping_data + "", 25);
			return;
		}
		// Main codes 9 and 10 act only when q.b(lpszMsg) is true: 9 posts it, 10 shows it as a
		// toast.
		if (nMainMsg == 9) {
			if (q.b(lpszMsg)) {
				handleUIRequest(6070, lpszMsg, 8);
			}
			return;
		}
		if (nMainMsg == 10) {
			if (q.b(lpszMsg)) {
				g toast = g.a(mContext,
						lpszMsg, 0);
				toast.a();
			}
			return;
		}
		// Catch-all for unknown main codes.
		handleUIRequest(6063, lpszMsg, 0);
	}

	/**
	 * Resizes the SurfaceView to the full display size or a box fitted to the display height;
	 * width and height come from initNotchHeight, so initGame must have run.
	 */
	public void setVideoScreen(int screen_size) {
		int screenH = 0;
		int screenW = 0;
		// Integer division happens before multiplying: at height 1080, mode 1 gives 16 * 120 =
		// 1920 and mode 2 gives 4 * 360 = 1440; at height 1000, mode 1 gives 16 * 111 = 1776. Any
		// other mode leaves both sizes at 0.
		switch (screen_size) {
		case 0:
			screenH = height;
			screenW = width;
			break;
		case 1:
			screenH = height;
			screenW = 16 * (screenH / 9);
			break;
		case 2:
			screenH = height;
			screenW = 4 * (screenH / 3);
			break;
		}
		if (this.m_surfaceView != null) {
			ViewGroup.LayoutParams mLP = this.m_surfaceView.getLayoutParams();
			mLP.height = screenH;
			mLP.width = screenW;
			this.m_surfaceView.setLayoutParams(mLP);
		}
	}

	/**
	 * Called with values from bettors, with m_GameInfo.video_bitrate, or with 1000 by the adaptive
	 * loop.
	 */
	public native int resetVideoBitrate(int paramInt);

	/**
	 * Called once per session from surfaceChanged with the stream's video size rather than the
	 * surface size.
	 */
	public native void initRender(Surface surface, int width, int height);

	/**
	 * Pumped repeatedly by msgRunable on mHandler's thread from playGame on.
	 */
	public native boolean runOnce();

	/**
	 * All false in onPause and onStopGame, (true, true, false) when the surface comes back, and
	 * all true on MsgFromC sub code 128.
	 */
	public native void switchAVC(boolean lowBitrate, boolean middleBitrate,
			boolean highBitrate);

	public native void setVolume(float paramFloat);

	public native void setVideoWindow(int x, int y, int width, int height);

	/**
	 * Takes pointer positions already divided by the touch scale into video pixels.
	 */
	public native void onMouseClick(int key, int pressed, int wheel_delta,
			int keybit);

	public native void onMouseMove(int key, int value);

	public native void onKeyEvent(int key, int pressed);

	/**
	 * Sticks are signed values scaled to about +-32767 and triggers run 0 to 255, matching what
	 * the gamepad handlers produce.
	 */
	public native void onGamePadEvent(int user_index, int wButtons, int LT,
			int RT, int LX, int LY, int RX, int RY);

	/**
	 * action is the masked MotionEvent action, and the arrays hold count pointers in video pixels.
	 */
	public native void onTouchData(int type, int action, int count,
			int[] pointerId, float[] x, float[] y);

	/**
	 * Receives start_agreement in playGame before the connection starts.
	 */
	public native void setProto(int use_udp);

	private SurfaceView m_surfaceView;

	/**
	 * Created with the default Handler constructor, so it is bound to the looper of the thread
	 * that builds this object; message 21604 makes ConnectGS run there.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 21604) {
				GameActivity.this.ConnectGS();
			}
		}
	};

	/**
	 * Reposts itself with zero delay, so runOnce runs once per pass of mHandler's looper until the
	 * activity is finishing or onDestroy removes it.
	 */
	private Runnable msgRunable = new Runnable() {
		public void run() {
			if ((GameActivity.this.mActivity == null)
					|| (GameActivity.this.mActivity.isFinishing())) {
				return;
			}
			GameActivity.this.runOnce();
			GameActivity.this.mHandler.postDelayed(
					GameActivity.this.msgRunable, 0L);
		}
	};
	/**
	 * Host activity given to initGame; used for preferences, services, finishing and event
	 * fallback.
	 */
	private Activity mActivity;
	/**
	 * MIME type chosen by initMimeType and used by makeMediaCodec for both the format and the
	 * decoder.
	 */
	private String vmime;
	/**
	 * Replaced each time surfaceChanged builds a decoder.
	 */
	private CodecThread thread;
	/**
	 * Set in makeMediaCodec; until then handleKey adjusts only the in-game volume.
	 */
	private AudioManager audiomanager;
	private a.a.a.c.c connectUtils;
	/**
	 * Cached system music-stream volume bounds used by handleKey's step-and-clamp logic.
	 */
	private int maxVolume;
	private int curVolume;
	/**
	 * Static handle to the "gamemsdk_set_xml" preferences, reassigned in initGame, init and
	 * initMimeType.
	 */
	private static SharedPreferences sharedPrefs;
	/**
	 * View pixels per video pixel on each axis, computed by initNotchHeight; touch and hover
	 * positions are divided by them.
	 */
	private float m_TouchScaleX = 1.0F;
	private float m_TouchScaleY = 1.0F;

	private View m_configView = null;

	/**
	 * Gate for CodecThread's loop; cleared in onPause, onStopGame and surfaceDestroyed so the
	 * thread ends.
	 */
	private volatile boolean isPlaying = false;
	/**
	 * True from surfaceChanged's first setup until exitGame; it gates input forwarding, reporting
	 * loops and decoder draining.
	 */
	public static volatile boolean mIsStarted;
	/**
	 * Seconds since the epoch of the last forwarded input, read by MsgFromC's idle warning.
	 */
	private int m_lastInputTime = 0;

	public static MyUser mMyUser;
	public static Context mContext;
	private static int height;
	private static int width;

	private final String TAG = "WLINK_ClOUDGAME";
	/**
	 * Definition labels loaded from resources and indexed like bettors, so the array needs at
	 * least four entries.
	 */
	private String mDisplayArray[];
	/**
	 * Bitrate for each definition position 0 to 3; index 3 is the default, and loadConfig also
	 * uses 0 to 2 as the low, mid and high rates.
	 */
	private static int bettors[] = { 2200, 1500, 2200, 3700 };
	/**
	 * Current definition position, mirrored in the "VideoBitrate" preference; 0 turns on frame
	 * thinning and the adaptive bitrate loop.
	 */
	private static int mDiaplayPostion;
	/**
	 * Set once the start-up step "8" arrives; enables frame counting in onVideoDecode.
	 */
	private boolean isRunning = false;
	/**
	 * Line id from initGame, sent as line_id in requestGS.
	 */
	public static int netType = 0;
	/**
	 * Fallback host tried by requestGS when the first request returns nothing.
	 */
	public static String gsm_bak;
	/**
	 * Together these keep exitGame from stopping twice: game_stoped is cleared when ConnectGS
	 * starts a game, and stopping_game is true while a stop is in progress.
	 */
	public static boolean game_stoped = true;
	public static boolean stopping_game = false;
	/**
	 * Once-a-second adaptive bitrate loop, active only while started at definition position 0.
	 */
	private Runnable dataCounterRunable = new Runnable() {
		public void run() {
			mDiaplayPostion = GameActivity.sharedPrefs.getInt("VideoBitrate", 0);
			// The loop stops rescheduling as soon as the position changes or the game stops;
			// setDefintion(0, true) or MsgFromC step "8" restarts it.
			if ((mIsStarted) && (mDiaplayPostion == 0)) {
				// 28 to 40 frames per second counts as healthy. Outside recovery, ten such ticks
				// in a row raise the rate to 3700 once; at 30 frames per second that happens on
				// the tenth tick.
				if ((data_counter >= 28) && (data_counter <= 40)) {
					if (!screen_status) {
						if (!bitrate_3000) {
							screen_counter += 1;
							if (screen_counter == 10) {
								GameActivity.this.resetVideoBitrate(3700);
								bitrate_3000 = true;
								screen_counter = 0;
							}
						}
					} else {
						// In recovery, the tenth healthy tick restores the configured bitrate and
						// the twentieth ends recovery, raising to 3700 again unless raises have
						// already been followed by four or more drops.
						screen_counter += 1;
						if (screen_counter == 10) {
							GameActivity.this
									.resetVideoBitrate(m_GameInfo.video_bitrate);
						} else if (screen_counter == 20) {
							// This check keeps the loop from bouncing between 1000 and 3700 on a
							// link that cannot sustain the higher rate.
							if (bitrate_3000_counter >= 4) {
								GameActivity.this
										.resetVideoBitrate(m_GameInfo.video_bitrate);
							} else {
								GameActivity.this.resetVideoBitrate(3700);
								bitrate_3000 = true;
							}
							screen_counter = 0;
							screen_status = false;
						}
					}
				} else if (data_counter < 20) {
					// Fewer than 20 frames drops the rate to 1000 once and starts recovery; a drop
					// after a raise adds to bitrate_3000_counter. Rates of 20 to 27 or above 40
					// leave the counters as they are.
					if (!screen_status) {
						screen_status = true;
						GameActivity.this.resetVideoBitrate(1000);
						if (bitrate_3000) {
							bitrate_3000_counter += 1;
						}
					}
					screen_counter = 0;
				}
				// The rate is measured per tick, so the count is zeroed before scheduling the next
				// tick.
				data_counter = 0L;
				GameActivity.m_GameHandler.postDelayed(
						GameActivity.this.dataCounterRunable, 1000L);
			}
		}
	};

	/**
	 * Posts "ping,bytes,frames" with uiType 24 each second, for example "42,180000,30".
	 */
	private Runnable dataRunable = new Runnable() {
		public void run() {
			k.b(
					"WLINK_ClOUDGAME" + "DATA======",
					"dataLength==" + dataLength + "   " + "dataSize===" + datasize
							+ "   log===" + ping_data);
			String data = ping_data + "," + datasize + "," + dataLength;
			GameActivity.this.handleUIRequest(-1, data, 24);
			// Once mIsStarted is false, one last report is posted and the loop stops without
			// resetting the counters.
			if (mIsStarted) {
				dataLength = 0;
				datasize = 0L;
				GameActivity.m_GameHandler.postDelayed(
						GameActivity.this.dataRunable, 1000L);
			}
		}
	};
	/**
	 * Preference "start_game_Agreement", default 1, passed to setProto in playGame.
	 */
	private int start_agreement;
	/**
	 * Set by onStopGame; afterwards onResume no longer reshows the surface, while onRestGame shows
	 * it regardless.
	 */
	private boolean isStopGame = false;

	public void setGameModel(int game_mode) {
		m_GameInfo.game_mode = game_mode;
	}

	/**
	 * Must run before any surface or input callback, because it creates m_GameHandler, sets the
	 * static context and preferences, and registers the surface callback.
	 */
	@SuppressLint({ "NewApi" })
	public void initGame(Activity a, SurfaceView surfaceView,
			GameListener gameListener, String token, String start_uuid,
			int gamepackid, int gameMode, int line_id) {
		mActivity = a;
		mContext = a;
		mMyUser = MyUser.getInstances(mContext);
		m_GameHandler = new c(mActivity, gameListener);
		this.connectUtils = new a.a.a.c.c();
		netType = line_id;
		sharedPrefs = mActivity.getSharedPreferences("gamemsdk_set_xml",
				0);

		start_agreement = sharedPrefs.getInt("start_game_Agreement", 1);
		// Both early returns happen before the surface callback is registered, so no streaming can
		// start after them.
		if (!a_4) {
			handleUIRequest(6069,
					"初始化验证失败，无法启动游戏，请联系客服",
					8);
			k.b(TAG, "初始化验证失败，无法启动游戏，请联系客服");
			return;
		}

		if (Build.VERSION.SDK_INT < 15) {
			handleUIRequest(6068,
					"当前系统版本过低，无法正常启动游戏",
					8);
			k.b(TAG, "当前系统版本过低，无法正常启动游戏");
			return;
		}

		// The order below matters: init sets the codec type, the definition and the video size;
		// initNotchHeight needs that size; isPalyGame then starts the asynchronous session
		// request.
		m_surfaceView = surfaceView;
		m_GameInfo.game_mode = gameMode;
		// The touch scale uses the m_GameInfo video size that init loads from the configuration.
		init();
		initNotchHeight();
		isPalyGame(token, start_uuid, gamepackid, netType, gameMode);
	}

	/**
	 * Computes the touch scale from the display's real size minus the value from m.c, taken off
	 * the width in landscape and the height otherwise.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void initNotchHeight() {
		WindowManager wm = (WindowManager) this.mActivity
				.getApplicationContext().getSystemService("window");
		Display currentDisplay = wm.getDefaultDisplay();

		Point data1 = new Point();

		// getRealSize includes system decorations, and these values also feed setVideoScreen.
		currentDisplay.getRealSize(data1);
		width = data1.x;
		height = data1.y;

		int notchHeight = m.c(mContext);
		// Orientation 0 is landscape. With a 2340x1080 display, a value of 80 and 1280x720 video,
		// scaleX = 2260 / 1280 = 1.765625 and scaleY = 1.5, so a touch at (1765.6, 540) maps to
		// (1000, 360).
		if (mActivity.getRequestedOrientation() == 0) {
			m_TouchScaleX = (float) (data1.x - notchHeight) / m_GameInfo.video_width;
			m_TouchScaleY = (float) data1.y / m_GameInfo.video_height;
		} else {
			m_TouchScaleX = (float) (data1.x) / m_GameInfo.video_width;
			m_TouchScaleY = (float) (data1.y - notchHeight) / m_GameInfo.video_height;
		}
	}

	/**
	 * Loads codec, definition and stored settings, then registers for surface events so
	 * surfaceChanged can start rendering later.
	 */
	private void init() {
		sharedPrefs = mActivity.getSharedPreferences("gamemsdk_set_xml",
				0);

		long mTime = System.currentTimeMillis() / 1000L;
		// loadConfig runs after initDisplayStr, so the "perf_key_video_bitrate" preference
		// (default bettors[3]) overrides the bitrate setDefintion picked.
		initMimeType();
		initDisplayStr();
		loadConfig(mContext);
		m_GameInfo.client_type.contains("phone");
		// After this registration surfaceChanged performs the first render and decoder setup.
		SurfaceHolder h1 = this.m_surfaceView.getHolder();
		h1.addCallback(this);
		this.m_surfaceView.setOnHoverListener(this);
	}

	/**
	 * Loads the labels and applies the stored definition without a native bitrate reset.
	 */
	private void initDisplayStr() {
		this.mDisplayArray = mContext.getResources().getStringArray(
				R.array.welink_cloudgame_definition_array);
		SetDisplayDefintion();
	}

	/**
	 * Picks the video codec from the "video_codec" preference: 21 is HEVC, 18 is AVC, and 0 picks
	 * HEVC only when b.b() is true.
	 */
	private void initMimeType() {
		if (sharedPrefs == null) {
			sharedPrefs = mActivity.getSharedPreferences(
					"gamemsdk_set_xml", 0);
		}

		// Any stored value other than 0, 18 or 21 leaves vmime and video_codec unchanged.
		int selectedCodecType = sharedPrefs.getInt("video_codec", 18);

		if (selectedCodecType == 21) {
			this.m_GameInfo.video_codec = 21;
			this.vmime = "video/hevc";
		} else if (selectedCodecType == 18) {
			this.m_GameInfo.video_codec = 18;
			this.vmime = "video/avc";
		} else if (selectedCodecType == 0) {
			if (b.b()) {
				this.m_GameInfo.video_codec = 21;
				this.vmime = "video/hevc";
			} else {
				this.m_GameInfo.video_codec = 18;
				this.vmime = "video/avc";
			}
		}

		k.a("MimeType=========>>", this.vmime);
	}

	/**
	 * Asks the service for a session; success fills m_GameInfo and continues in playGame, while
	 * failures are posted with msgType 6071 and uiType 8.
	 */
	private void isPalyGame(String token, String start_uuid, int gamepackid,
			int lineId, final int gameMode) {
		k.b(TAG, "start game ");
		a.a.a.a.b.c().a(token, start_uuid, gamepackid, lineId, gameMode,
				new a.a.a.b.c() {
					@Override
					public <T> void onSuccess(String result,
							List<T> dataList) {
						try {
							JSONObject obj = new JSONObject(result);
							int code = obj.getInt("code");
							// Only codes 200 and 500 are handled; any other code is ignored and
							// nothing further happens.
							if (code == 200) {
								JSONObject data = obj
										.getJSONObject("data");
								GameActivity.m_GameInfo.game_id = data
										.getInt("gameId");
								GameActivity.m_GameInfo.gsm_id = data
										.getInt("gsmId");
								GameActivity.m_GameInfo.gs_id = data
										.getInt("gsId");
								GameActivity.m_GameInfo.gs_ip = data
										.getString("gsIp");
								GameActivity.m_GameInfo.gs_tcp_port = data
										.getInt("gsTcpPort");
								GameActivity.m_GameInfo.gs_udp_port = data
										.getInt("gsUdpPort");
								GameActivity.m_GameInfo.is_leftover = data
										.getInt("isLeftOver");
								GameActivity.region_id = data
										.getInt("regionId");
								GameActivity.m_GameInfo.serial_id = data
										.getInt("serialId");
								GameActivity.m_GameInfo.save_id = data
										.getInt("saveId");
								GameActivity.m_GameInfo.gsm_token = data
										.getString("gsmToken");
								// The GSM fields are cleared because the response already supplies
								// the game server address and token directly.
								GameActivity.m_GameInfo.op_token = "";
								GameActivity.m_GameInfo.gsm_ip = "";
								// Kept for the heartbeat service and for the stop request sent on
								// exit.
								GameActivity.recordId = data
										.getString("recordId");
								GameActivity.this.playGame();
							} else if (code == 500) {

								k.b(GameActivity.this.TAG, "startGameError  "
										+ obj.getString("msg"));
								GameActivity.this.handleUIRequest(
										6071,
										String.format(
												"启动游戏失败，原因：%s",
												new Object[] { obj
														.getString("msg") }),
										8);
							}
						} catch (Exception e) {
							// A missing or wrongly typed JSON field lands here and is reported as
							// a generic start failure.
							e.printStackTrace();
							GameActivity.this.handleUIRequest(6071,
									"启动游戏失败",
									8);
						}
					}

					@Override
					public void onFailure(int code, String message) {
						GameActivity.this
								.handleUIRequest(
										6071,
										"启动游戏失败."
												+ message,
										8);
					}
				});
	}

	/**
	 * Session record id from the start response, used by startHeart and stop_Game.
	 */
	private static String recordId;

	/**
	 * Fills m_GameInfo from "gamemsdk_set_xml" and the user record; ConnectGSM calls it again, so
	 * it also resets sound_volume to 100.
	 */
	private static void loadConfig(Context mContext) {
		GameActivity.mContext = mContext;
		mMyUser = MyUser.getInstances(mContext);
		SharedPreferences pref = mContext.getSharedPreferences(
				"gamemsdk_set_xml", 0);

		// Numeric settings are stored as strings and parsed with Integer.valueOf.
		m_GameInfo.gamepack_id = Integer.valueOf(pref.getString(
				"perf_key_gamepack_id", "0"));

		m_GameInfo.login_token = mMyUser.getToken();
		// account_id is set only when q.b accepts the user id, so it otherwise keeps its earlier
		// value.
		if (q.b(mMyUser.getUserid())) {
			m_GameInfo.account_id = Integer.parseInt(mMyUser.getUserid());
		}
		m_GameInfo.sound_volume = 100;
		m_GameInfo.video_width = Integer.valueOf(pref.getString(
				"perf_key_video_width", "1280"));
		m_GameInfo.video_height = Integer.valueOf(pref.getString(
				"perf_key_video_height", "720"));
		// Default is bettors[3], 3700.
		m_GameInfo.video_bitrate = pref.getInt("perf_key_video_bitrate",
				bettors[3]);

		m_GameInfo.low_bitrate = bettors[0];
		m_GameInfo.mid_bitrate = bettors[1];
		m_GameInfo.high_bitrate = bettors[2];

		m_GameInfo.is_udp = pref.getInt("is_udp", 0);

		m_GameInfo.game_fps = Integer.valueOf(pref.getString(
				"perf_key_video_framerate", "30"));

		// Unless "perf_key_local_uuid" is false, the user's own uuid is sent.
		if (pref.getBoolean("perf_key_local_uuid", true)) {
			m_GameInfo.uuid = mMyUser.getUuid();
		} else {
			m_GameInfo.uuid = "android_user";
		}

		// Must run before the frame-rate block, which reads use_ffmpeg.
		useMediaCodec(pref);
		// The frame rate is capped by CPU count only on the ffmpeg path: four or more cores give
		// 30 for gameType 2 and 20 otherwise; fewer cores always give 10.
		if (m_GameInfo.use_ffmpeg) {
			int cpuNum = s.a();
			if (cpuNum >= 4) {
				if (m_GameInfo.gameType == 2) {
					m_GameInfo.game_fps = 30;
				} else {
					m_GameInfo.game_fps = 20;
				}
			} else if (m_GameInfo.gameType == 2) {
				m_GameInfo.game_fps = 10;
			} else {
				m_GameInfo.game_fps = 10;
			}
		}
	}

	/**
	 * Decides the decoding path from the comma-separated "use_so_device" preference and writes the
	 * choice back to preferences before reading it into m_GameInfo.
	 */
	private static void useMediaCodec(SharedPreferences pref) {
		m_GameInfo.client_type = "stb_welink";
		String perf_key_hardware_type = pref.getString("perf_key_hardware_type",
				"");

		String model = Build.MODEL.toLowerCase();
		String hardware = Build.HARDWARE.toLowerCase();

		String device_name = pref.getString("use_so_device", "");
		// Each entry is matched as a substring of the lowercased model: with "abc,xyz" and model
		// "xyz-box", MediaCodec is turned off.
		if (!q.a(device_name)) {
			String[] devices = device_name.split(",");
			boolean isOK = false;
			for (String device : devices) {
				if (model.contains(device)) {
					isOK = true;
					break;
				}
			}
			// In every branch ffmpeg is written as false.
			if (isOK) {
				pref.edit().putBoolean("perf_key_use_mediacodec", false)
						.commit();
				pref.edit().putBoolean("perf_key_use_ffmpeg", false).commit();
			} else {
				pref.edit().putBoolean("perf_key_use_mediacodec", true)
						.commit();
				pref.edit().putBoolean("perf_key_use_ffmpeg", false).commit();
			}
		} else {
			pref.edit().putBoolean("perf_key_use_mediacodec", true).commit();
			pref.edit().putBoolean("perf_key_use_ffmpeg", false).commit();
		}

		// The values are read back from preferences, so m_GameInfo matches what was just
		// committed.
		m_GameInfo.use_mediacodec = pref.getBoolean("perf_key_use_mediacodec",
				false);
		m_GameInfo.use_ffmpeg = pref.getBoolean("perf_key_use_ffmpeg", false);
	}

	/**
	 * Updates one pad's state from a key press or a byte-ranged stick event and sends the whole
	 * state to the native side; returns false only for key codes with no button mapping.
	 */
	@SuppressLint({ "ClickableViewAccessibility" })
	private boolean handleGamePad(int gamepad_index, int keycode, int action,
			boolean isEvent, int x1, int y1) {
		// gamepad_index must be a valid slot in s.a_4; callers pass the index from s.a(device) or
		// 0.
		GamePadInfo gamePad = s.a_4[gamepad_index];

		// A result of 0 means the key code has no button bit in the table.
		int wButtons = s.b.get(keycode);
		if (wButtons == 0) {
			k.d("CU_Android", "handleGamePad. unknown keyCode: " + keycode);
			return false;
		}

		k.d("CU_Android", "handleGamePad.  keyCode: " + keycode);

		// Action 0 is ACTION_DOWN; any other action counts as a release.
		boolean isDown = action == 0;
		switch (wButtons) {
		// The trigger codes act digitally: pressed gives 255 and released gives 0.
		case 1048576: {
			if (isDown) {
				gamePad.L2 = 255;
			} else {
				gamePad.L2 = 0;
			}
			break;
		}
		case 1048577: {
			if (isDown) {
				gamePad.R2 = 255;
			} else {
				gamePad.R2 = 0;
			}
			break;
		}
		case 64: {

			// When isEvent is false these two cases fall through to the default, so those codes
			// act as ordinary button bits.
			if (isEvent) {
				// Stick input arrives as 0 to 255 centred at 128: x1 = 255 gives 32512, x1 = 0
				// gives -32768, and Y is inverted so that a low y1 means up.
				gamePad.LX = Math.min(32767, (x1 - 128) * 256);
				gamePad.LY = Math.min(32767, (128 - y1) * 256);
				break;
			}
		}
		case 128: {
			if (isEvent) {
				gamePad.RX = Math.min(32767, (x1 - 128) * 256);
				gamePad.RY = Math.min(32767, (128 - y1) * 256);
				break;
			}
		}
		default: {
			if (isDown) {
				gamePad.wButtons |= wButtons;
			} else {
				// XOR with all ones is bitwise NOT, so only this button's bit is cleared.
				gamePad.wButtons &= (wButtons ^ 0xFFFFFFFF);
			}
			break;
		}
		}

		k.c("CU_Android11111", "gamePad: user_index:" + gamepad_index
				+ " wbuttons:" + gamePad.wButtons + " L2:" + gamePad.L2
				+ " R2:" + gamePad.R2 + " LX:" + gamePad.LX + " LY:"
				+ gamePad.LY + " RX:" + gamePad.RX + " RY:" + gamePad.RY);

		// The full pad state is sent on every change, not just the key that changed.
		onGamePadEvent(gamepad_index, gamePad.wButtons, gamePad.L2,
				gamePad.R2, gamePad.LX, gamePad.LY, gamePad.RX, gamePad.RY);

		// Any pad input counts as activity for MsgFromC's idle warning.
		m_lastInputTime = (int) (System.currentTimeMillis() / 1000L);
		// Holding L1 and BACK together opens the settings menu and clears every button; the
		// cleared state reaches the native side only with the next pad event.
		if (((gamePad.wButtons & GamePadInfo.XINPUT_GAMEPAD_LEFT_SHOULDER) != 0)
				&& ((gamePad.wButtons & GamePadInfo.XINPUT_GAMEPAD_BACK) != 0)) {
			k.d("CU_Android", "同时按下L1+SELECT(BACK)就显示设置界面");
			gamePad.wButtons = 0;
			showConfig();
		}
		return true;
	}

	/**
	 * Handles volume keys locally, routes D-pad and gamepad keys to handleGamePad, and forwards
	 * keyboard keys to the native side once streaming; returns whether the key was consumed.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private boolean handleKey(KeyEvent event) {
		// The key code comes from s.a(event) rather than event.getKeyCode().
		int key = s.a(event);
		int action = event.getAction();

		// 24 and 25 are compared as the volume-up and volume-down key codes.
		if (key == 24) {
			// On key down with an AudioManager, the system music stream (3) moves one step,
			// clamped to 0 to maxVolume.
			if ((this.audiomanager != null) && (action == 0)) {
				this.curVolume = this.audiomanager.getStreamVolume(3);
				this.curVolume += 1;
				k.a("当前音量：：++++", this.curVolume + "  最大音量" + this.maxVolume);
				if (this.curVolume > this.maxVolume) {
					this.curVolume = this.maxVolume;
				}
				adjustVolume(this.curVolume);
			} else {
				// Otherwise, that is on key up or before makeMediaCodec, the in-game volume moves
				// by VOLUME_GRAIN, so one full press changes both volumes.
				m_GameInfo.sound_volume = Math.min(m_GameInfo.sound_volume
						+ VOLUME_GRAIN, 100);
				if (m_AudioPlayer != null) {
					m_AudioPlayer.setVolume(m_GameInfo.sound_volume / 100.0F);
				}
				if (sharedPrefs != null) {
					sharedPrefs
							.edit()
							.putString("perf_key_sound_volume",
									String.valueOf(m_GameInfo.sound_volume)).commit();
				}
			}
			return true;
		}
		if (key == 25) {
			if ((this.audiomanager != null) && (action == 0)) {
				this.curVolume = this.audiomanager.getStreamVolume(3);
				this.curVolume -= 1;
				k.a("当前音量：：++++", this.curVolume + "  最大音量" + this.maxVolume);
				if (this.curVolume < 0) {
					this.curVolume = 0;
				}
				adjustVolume(this.curVolume);
			} else {
				m_GameInfo.sound_volume = Math.max(m_GameInfo.sound_volume
						- VOLUME_GRAIN, 0);
				if (m_AudioPlayer != null) {
					m_AudioPlayer.setVolume(m_GameInfo.sound_volume / 100.0F);
				}
				if (sharedPrefs != null) {
					sharedPrefs
							.edit()
							.putString("perf_key_sound_volume",
									String.valueOf(m_GameInfo.sound_volume)).commit();
				}
			}
			return true;
		}
		// 19 to 22 are the D-pad, 96 to 110 the gamepad buttons and 188 to 203 the generic buttons
		// 1 to 16; a return of -1 means the device has no pad slot.
		if (((key >= 19) && (key <= 22)) || ((key >= 96) && (key <= 110))
				|| ((key >= 188) && (key <= 203))) {
			int index = s.a(event.getDevice());
			if (index == -1) {
				return false;
			}
			return handleGamePad(index, key, action, false, 0, 0);
		}
		// 0x101 is the keyboard source value; any source sharing one of its bits counts. Down
		// sends pressed 1, up sends 0, and other actions are consumed unsent.
		if (mIsStarted && ((event.getSource() & 0x101) != 0)) {
			int time = (int) (System.currentTimeMillis() / 1000L);
			if (action == 0) {
				this.m_lastInputTime = time;
				onKeyEvent(key, 1);
			} else if (action == 1) {
				this.m_lastInputTime = time;
				onKeyEvent(key, 0);
			}
			return true;
		}
		return false;
	}

	/**
	 * Flag 0 changes the music stream without showing the system volume UI.
	 */
	private void adjustVolume(int tmpVolume) {
		this.audiomanager.setStreamVolume(3, tmpVolume, 0);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public boolean onGenericMotionEvent(MotionEvent motion_event) {
		// Only joystick-class sources with ACTION_MOVE while streaming are handled.
		// Anything else returns false so the activity can process it.
		if (((motion_event.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0)
				&& (motion_event.getAction() == MotionEvent.ACTION_MOVE)
				&& (mIsStarted)) {
			int user_index = s.a(motion_event
					.getDevice());
			if (user_index == -1) {
				k.b("CU_Android",
						"onGenericMotionEvent. Fail to get user_index.");
				return false;
			}
			k.a(
					"这里不是onKey事件：：：：",
					"user_index：：：=\t" + user_index);
			// Batched history samples are replayed oldest first, then the current sample (-1), so
			// the native side sees each intermediate stick position.
			int historySize = motion_event.getHistorySize();
			k.a(
					"这里不是onKey事件：：：：",
					" historySize：：：=\t" + historySize);
			for (int i = 0; i < historySize; i++) {
				processJoystickInput(user_index,
						s.a_4[user_index],
						motion_event, i);
			}
			processJoystickInput(user_index,
					s.a_4[user_index],
					motion_event, -1);
			return true;
		}
		return false;
	}

	/**
	 * Converts one motion sample into the pad state using MotionEvent axis ids, then sends the
	 * whole state; the layout used depends on gamePad.m_mode.
	 */
	@SuppressLint("NewApi")
	private void processJoystickInput(int userIndex, GamePadInfo gamePad,
			MotionEvent event, int nIndex) {
		int wButtons = gamePad.wButtons;

		// Axis 15 and 16 are the hat axes. Above 0.9 a direction bit is set, below 0.1 in
		// magnitude both bits on that axis clear, and values in between leave the bits as they
		// were.
		float axisX = getCenteredAxis(event, gamePad.m_Device, 15, nIndex);

		k.a("processJoystickInput", "hat_x====" + axisX);
		if (axisX > 0.9F) {
			gamePad.wButtons |= GamePadInfo.XINPUT_GAMEPAD_DPAD_RIGHT;
		} else if (Math.abs(axisX) < 0.1F) {
			gamePad.wButtons &= (GamePadInfo.XINPUT_GAMEPAD_DPAD_RIGHT ^ 0xFFFFFFFF);
			gamePad.wButtons &= (GamePadInfo.XINPUT_GAMEPAD_DPAD_LEFT ^ 0xFFFFFFFF);
		} else if (axisX < -0.9F) {
			gamePad.wButtons |= GamePadInfo.XINPUT_GAMEPAD_DPAD_LEFT;
		}
		float axisY = getCenteredAxis(event, gamePad.m_Device, 16, nIndex);

		k.a("processJoystickInput", "hat_y====" + axisY);
		if (axisY > 0.9F) {
			gamePad.wButtons |= GamePadInfo.XINPUT_GAMEPAD_DPAD_DOWN;
		} else if (Math.abs(axisY) < 0.1F) {
			gamePad.wButtons &= (GamePadInfo.XINPUT_GAMEPAD_DPAD_DOWN ^ 0xFFFFFFFF);
			gamePad.wButtons &= (GamePadInfo.XINPUT_GAMEPAD_DPAD_UP ^ 0xFFFFFFFF);
		} else if (axisY < -0.9F) {
			gamePad.wButtons |= GamePadInfo.XINPUT_GAMEPAD_DPAD_UP;
		}
		// Axes 0 and 1 are the left stick scaled to +-32767; Y is negated so that pushing up is
		// positive.
		gamePad.LX = ((int) (getCenteredAxis(event, gamePad.m_Device, 0, nIndex) * 32767.0F));

		gamePad.LY = (0 - (int) (getCenteredAxis(event, gamePad.m_Device, 1,
				nIndex) * 32767.0F));

		// Mode 2 reads the right stick from Z (11) and RZ (14), and the triggers from brake (23)
		// and the larger of gas (22) and throttle (19).
		if (gamePad.m_mode == 2) {
			gamePad.RX = ((int) (getCenteredAxis(event, gamePad.m_Device, 11,
					nIndex) * 32767.0F));

			gamePad.RY = (0 - (int) (getCenteredAxis(event, gamePad.m_Device, 14,
					nIndex) * 32767.0F));

			// With m_dropGasBrake set, L2 and R2 keep their previous values.
			if (!gamePad.m_dropGasBrake) {
				float brake = getCenteredAxis(event, gamePad.m_Device, 23,
						nIndex);
				float gas = getCenteredAxis(event, gamePad.m_Device, 22, nIndex);
				float throttle = getCenteredAxis(event, gamePad.m_Device, 19,
						nIndex);
				float max = Math.max(gas, throttle);
				if (gamePad.m_brakeOnLeft) {
					gamePad.L2 = ((int) (brake * 255.0F));
					gamePad.R2 = ((int) (max * 255.0F));
				} else {
					gamePad.L2 = ((int) (max * 255.0F));
					gamePad.R2 = ((int) (brake * 255.0F));
				}
				k.c("Gloud", "gamePad: brake:" + brake + " gas:" + gas
						+ " throttle:" + throttle + " gamepad.L2:" + gamePad.L2
						+ " R2:" + gamePad.R2);
			}
		} else if (gamePad.m_mode == 1) {
			// Mode 1 uses the trigger axes 17 and 18 when the device has them.
			if (gamePad.m_hasLTRT) {
				gamePad.RX = ((int) (getCenteredAxis(event, gamePad.m_Device, 11,
						nIndex) * 32767.0F));

				gamePad.RY = (0 - (int) (getCenteredAxis(event, gamePad.m_Device, 14,
						nIndex) * 32767.0F));

				float left = getCenteredAxis(event, gamePad.m_Device, 17, nIndex);
				float right = getCenteredAxis(event, gamePad.m_Device, 18, nIndex);
				gamePad.L2 = ((int) (left * 255.0F));
				gamePad.R2 = ((int) (right * 255.0F));
				k.c(
						"Gloud","gamePad: AXIS_LTRIGGER:" + left + " AXIS_RTRIGGER:" + right
								+ " gamepad.L2:" + gamePad.L2 + " R2:" + gamePad.R2);
			}
			// Devices with RX/RY/RZ take the right stick from 12 and 13 and remap Z and RZ from
			// -1..1 to triggers: -1 gives 0, 0 gives 127, 1 gives 254. This runs after the
			// previous block and overwrites its values.
			if (gamePad.m_hasRXRYRZ) {
				gamePad.RX = ((int) (getCenteredAxis(event, gamePad.m_Device, 12,
						nIndex) * 32767.0F));

				gamePad.RY = (0 - (int) (getCenteredAxis(event, gamePad.m_Device, 13,
						nIndex) * 32767.0F));

				gamePad.L2 = ((int) ((getCenteredAxis(event, gamePad.m_Device, 11,
						nIndex) + 1.0F) * 127.0F));

				gamePad.R2 = ((int) ((getCenteredAxis(event, gamePad.m_Device, 14,
						nIndex) + 1.0F) * 127.0F));
			}

		} else {
			// Other modes take the right stick X from whichever of Z or RX moves further, since
			// devices report it on either axis; L2 and R2 are left untouched.
			float axis_z = getCenteredAxis(event, gamePad.m_Device, 11, nIndex);
			float axis_rx = getCenteredAxis(event, gamePad.m_Device, 12, nIndex);

			if (Math.abs(axis_z) > Math.abs(axis_rx)) {
				gamePad.RX = ((int) (axis_z * 32767.0F));

			} else {
				gamePad.RX = ((int) (axis_rx * 32767.0F));

			}

			gamePad.RY = (0 - (int) (getCenteredAxis(event, gamePad.m_Device, 14,
					nIndex) * 32767.0F));

			k.a("gloud--->", " axis_z " + axis_z + " axis_rx " + axis_rx
					+ " gamepad.RX " + gamePad.RX);
		}
		k.d(
				"CU_Android2222","gamePad: wbuttons:" + gamePad.wButtons + " L2:" + gamePad.L2
						+ " R2:" + gamePad.R2 + " LX:" + gamePad.LX + " LY:" + gamePad.LY
						+ " RX:" + gamePad.RX + " RY:" + gamePad.RY + " HAT_X:"
						+ axisX + " HAT_Y:" + axisY);

		onGamePadEvent(userIndex, gamePad.wButtons, gamePad.L2, gamePad.R2,
				gamePad.LX, gamePad.LY, gamePad.RX, gamePad.RY);

		// Stick motion counts as activity for the idle warning.
		m_lastInputTime = (int) (System.currentTimeMillis() / 1000L);
	}

	/**
	 * Stops the session, the ping helper and the runOnce pump in that order, then finishes the
	 * activity unless it is already finishing.
	 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
	public void onDestroy() {
		k.b(AppName, "stopping game... ");
		exitGame();
		if (pingNetUtils != null) {
			pingNetUtils.b();
		}
		if (this.mHandler != null) {
			this.mHandler.removeCallbacks(this.msgRunable);
		}
		if ((this.mActivity != null) && (!this.mActivity.isFinishing())) {
			this.mActivity.finish();
		}
	}

	/**
	 * Stops the native session and releases the decoder and audio player; the flags make repeated
	 * calls harmless.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void exitGame() {
		if (Build.VERSION.SDK_INT < 15) {
			return;
		}
		// Nothing happens when no game was started or a stop is already running.
		if ((!stopping_game) && (!game_stoped)) {
			stopping_game = true;

			// Stops the heartbeat service and sends the stop request for recordId before the
			// native stop, even if that stop later fails.
			stopHeart();

			int ret = stopGame();
			// On failure the decoders stay alive and game_stoped stays false, so a later call can
			// try again.
			if (ret != 0) {
				k.b(AppName, "stop game failed. code:" + ret);
				stopping_game = false;
				return;
			}
			k.c(AppName, "stop game succeeded. ");

			mIsStarted = false;
			if ((Integer.valueOf(Build.VERSION.SDK_INT).intValue() >= 16)
					&& (m_GameInfo.use_mediacodec)) {
				try {
					if (m_VDecoder != null) {
						m_VDecoder.stop();
						m_VDecoder.release();
						m_VDecoder = null;
						k.c(AppName, "video decoder stopped. ");
					}
				} catch (Exception e) {
					e.printStackTrace();
					m_VDecoder = null;
				}
			}

			// The audio player is released whether or not MediaCodec was in use.
			if (m_AudioPlayer != null) {
				m_AudioPlayer.stop();
				m_AudioPlayer.release();
				m_AudioPlayer = null;
				k.c(AppName, "audio player stopped. ");
			}
			stopping_game = false;
			game_stoped = true;
		}
	}

	/**
	 * Clamps the stored definition position to at most 3 (default 3), writes it back and applies
	 * the bitrate without telling the native side.
	 */
	public void SetDisplayDefintion() {
		mDiaplayPostion = sharedPrefs.getInt("VideoBitrate",
				this.bettors.length - 1);
		// Only values that are too large are clamped; a negative stored value reaches
		// setDefintion's default branch and uses bettors[0].
		if (mDiaplayPostion > this.bettors.length - 1) {
			mDiaplayPostion = this.bettors.length - 1;
		}

		sharedPrefs.edit()
				.putInt("VideoBitrate", mDiaplayPostion).commit();

		setDefintion(mDiaplayPostion, false);
	}

	/**
	 * Cycles to the next definition, wrapping 3 to 0, persists both the position and its bitrate,
	 * tells the native side, and returns the label.
	 */
	public String SwitchDisplay() {
		mDiaplayPostion = sharedPrefs.getInt("VideoBitrate",
				this.bettors.length - 1);

		mDiaplayPostion += 1;
		if (mDiaplayPostion > this.bettors.length - 1) {
			mDiaplayPostion = 0;
		}

		sharedPrefs.edit()
				.putInt("VideoBitrate", mDiaplayPostion).commit();
		// Both keys are written so that loadConfig and SetDisplayDefintion agree on the next
		// start.
		sharedPrefs.edit()
				.putInt("perf_key_video_bitrate", this.bettors[mDiaplayPostion])
				.commit();

		String diaplay = this.mDisplayArray[mDiaplayPostion];

		// Moving to position 0 also restarts the adaptive bitrate loop inside setDefintion.
		setDefintion(mDiaplayPostion, true);

		return diaplay;
	}

	/**
	 * Reshows the surface unless onStopGame has run; showing it triggers surfaceChanged, which
	 * rebuilds decoding when both media objects were released.
	 */
	@SuppressLint({ "NewApi" })
	public void onResume() {
		k.c("CU_Android", "onResume" + mIsStarted);

		if (!isStopGame) {
			if (m_surfaceView != null) {
				this.m_surfaceView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Like onPause, but also sets isStopGame so onResume will not bring the surface back.
	 */
	public void onStopGame() {
		if (mIsStarted) {
			k.c("CU_Android", "onStopGame");
			switchAVC(false, false, false);

			this.isPlaying = false;
			isStopGame = true;
			if (m_surfaceView != null) {
				this.m_surfaceView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Shows the surface again without clearing isStopGame.
	 */
	public void onRestGame() {
		if (m_surfaceView != null) {
			this.m_surfaceView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Pauses every stream level and stops CodecThread's loop; hiding the SurfaceView destroys its
	 * surface, which releases the decoder and audio player in surfaceDestroyed.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void onPause() {
		if (mIsStarted) {
			k.c("CU_Android", "onPause");
			switchAVC(false, false, false);

			this.isPlaying = false;
			if (m_surfaceView != null) {
				this.m_surfaceView.setVisibility(View.GONE);
			}
		}
		k.c("CU_Android", "onPause" + mIsStarted);
	}

	/**
	 * Sends the hover position, in video pixels, as a mouse move, even before streaming; returning
	 * false lets the view still handle the event.
	 */
	@Override
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public boolean onHover(View v, MotionEvent event) {
		k.c("CU_Android",
				"onHover x: " + event.getX() + " y: " + event.getY()
						+ " action: " + event.getAction());

		onMouseMove((int) (event.getX() / this.m_TouchScaleX),
				(int) (event.getY() / this.m_TouchScaleY));
		return false;
	}

	public boolean onCustomTouchEvent(MotionEvent event) {
		return onTouchEvent(event);
	}

	/**
	 * Before streaming the event goes to the activity; afterwards it is consumed and every pointer
	 * is sent to the native side.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	public boolean onTouchEvent(MotionEvent event) {
		if (!mIsStarted) {
			return mActivity.onTouchEvent(event);
		}

		int pointerCount = event.getPointerCount();
		int[] pointerId = new int[pointerCount];
		float[] x = new float[pointerCount];
		float[] y = new float[pointerCount];
		// Positions are converted to video pixels: with scaleY 1.5 a pointer at y = 540 is sent as
		// 360.
		for (int i = 0; i < pointerCount; ++i) {
			pointerId[i] = event.getPointerId(i);
			x[i] = (event.getX(i) / this.m_TouchScaleX);
			y[i] = (event.getY(i) / this.m_TouchScaleY);
		}
		final int action = event.getActionMasked();

		// getActionIndex is the pointer that changed for a pointer-down or pointer-up action.
		onTouchData(action, event.getActionIndex(), event.getPointerCount(),
				pointerId, x, y);
		return true;
	}

	/**
	 * Key releases reach the native side through handleKey; BACK and the menu keys are turned into
	 * UI requests instead.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent e) {
		k.d(
				"CU_Andorid",
				"onKeyUp. keycode: " + e.getKeyCode() + " scancode: "
						+ e.getScanCode() + " source: " + e.getSource()
						+ " deviceId: " + e.getDeviceId() + " device: "
						+ (e.getDevice() == null));

		// MENU and F12 both open the settings menu even before streaming starts.
		if ((keyCode == KeyEvent.KEYCODE_MENU) || (keyCode == KeyEvent.KEYCODE_F12)) {
			showConfig();
			return true;
		}
		if (mIsStarted) {
			// BACK while streaming is not sent to the game; it posts uiType 2 instead.
			if ((keyCode == KeyEvent.KEYCODE_BACK)
					|| ((keyCode == KeyEvent.KEYCODE_BACK) && (this.m_GameInfo.client_type
							.contains("phone")))) {
				String device_name = "";
				// Only the device name is read here, and both branches below post the same
				// request.
				try {
					if ((e.getDevice() != null)
							&& (e.getDevice().getName() != null)) {
						device_name = e.getDevice().getName().toLowerCase();
					}
				} catch (StackOverflowError err) {
				}
				if ((e.getScanCode() == 158)
						&& (device_name.contains("gpio-keys"))) {
					handleUIRequest(
							-1,
							"",
							2);
				} else {
					handleUIRequest(
							-1,
							"",
							2);
				}
				return true;
			}
			// Other keys are consumed while streaming, whether or not handleKey used them.
			handleKey(e);

			return true;
		}
		// Before streaming, BACK also posts uiType 2, and keys handleKey does not use fall back to
		// the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleUIRequest(-1, "",
					2);
			return true;
		}
		if (!handleKey(e)) {
			return this.mActivity.onKeyUp(keyCode, e);
		}
		return true;
	}

	/**
	 * While streaming every key down is consumed; before that, keys handleKey does not use go to
	 * the activity.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		k.d("CU_Andorid",
				"onKeyDown. keycode: " + e.getKeyCode() + " scancode: "
						+ e.getScanCode() + " repeat: " + e.getRepeatCount()
						+ " source: " + e.getSource() + " deviceId: "
						+ e.getDeviceId());

		if (mIsStarted) {
			handleKey(e);
			return true;
		}

		if (!handleKey(e)) {
			return this.mActivity.onKeyDown(keyCode, e);
		}
		return true;
	}

	/**
	 * Sends the event through the activity's normal dispatch, which onBarClick relies on.
	 */
	public boolean dispatchKeyEvent(KeyEvent e) {
		return this.mActivity.dispatchKeyEvent(e);
	}

	/**
	 * Nothing is created here; setup waits for surfaceChanged, which supplies a usable surface.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		k.c("CU_Android", "surfaceCreated");
	}

	/**
	 * The first call after registration starts rendering and decoding; later calls only rebuild
	 * when surfaceDestroyed has released both the decoder and the audio player.
	 */
	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void surfaceChanged(SurfaceHolder holder, int format, int width1,
			int height1) {
		k.c("CU_Android", "surfaceChanged");
		// Order matters: initRender binds the native renderer, mIsStarted opens input and
		// reporting, the volume is pushed, and then the decoder is made and started by
		// CodecThread.
		if (!mIsStarted) {
			k.c("CU_Android", "Start");
			Surface surface = holder.getSurface();
			initRender(surface, m_GameInfo.video_width,
					m_GameInfo.video_height);
			this.m_videoFrameCache = 0;
			mIsStarted = true;
			updateVolumeAndUI();
			makeMediaCodec();
			this.thread = new CodecThread();
			this.thread.start();

			this.isPlaying = true;
		} else if ((m_VDecoder == null) && (m_AudioPlayer == null)) {
			// After a pause the decoder and thread are rebuilt and streaming resumes at the levels
			// used here.
			makeMediaCodec();
			this.thread = new CodecThread();
			this.thread.start();
			this.isPlaying = true;

			switchAVC(true, true, false);
		}
	}

	/**
	 * Releases the decoder and the audio player when the surface goes away; surfaceChanged
	 * rebuilds them when it returns.
	 */
	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void surfaceDestroyed(SurfaceHolder holder) {
		k.c("CU_Android", "surfaceDestroyed");
		// Cleared first so CodecThread leaves its loop before the decoder is released.
		this.isPlaying = false;
		// Skipped while exitGame is stopping, since it releases the decoder itself.
		if ((Integer.valueOf(Build.VERSION.SDK_INT).intValue() >= 16)
				&& (m_GameInfo.use_mediacodec) && (!stopping_game)) {
			try {
				if (m_VDecoder != null) {
					m_VDecoder.stop();
					m_VDecoder.release();
					m_VDecoder = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				m_VDecoder = null;
			}
		}
		k.c(AppName, "video decoder stopped. ");
		if (m_AudioPlayer != null) {
			m_AudioPlayer.stop();
			m_AudioPlayer.release();
			m_AudioPlayer = null;
		}
		k.c(AppName, "audio player stopped. ");
	}

	/**
	 * Maps a position to its bitrate, using bettors[0] for anything outside 0 to 3, and applies it
	 * natively only when enable_switch_bitrate is true.
	 */
	public void setDefintion(int position, boolean enable_switch_bitrate) {
		switch (position) {
		case 0:
			this.m_GameInfo.video_bitrate = this.bettors[0];
			break;
		case 1:
			this.m_GameInfo.video_bitrate = this.bettors[1];
			break;
		case 2:
			this.m_GameInfo.video_bitrate = this.bettors[2];
			break;
		case 3:
			this.m_GameInfo.video_bitrate = this.bettors[3];
			break;
		default:
			this.m_GameInfo.video_bitrate = this.bettors[0];
		}

		if (enable_switch_bitrate) {
			resetVideoBitrate(this.m_GameInfo.video_bitrate);

			// Position 0 restarts the adaptive loop with a fresh frame count; removing the pending
			// callback first keeps only one loop running.
			if (position == 0) {
				data_counter = 0L;
				m_GameHandler.removeCallbacks(this.dataCounterRunable);
				m_GameHandler.postDelayed(this.dataCounterRunable, 1000L);
			}
		}
	}

	public String setGameDisplay() {
		return SwitchDisplay();
	}

	/**
	 * uiType 23 is the same request the L1+BACK combination and the menu keys use.
	 */
	private void showConfig() {
		handleUIRequest(-1, "显示菜单。。",
				23);
	}

	/**
	 * Measures delay to the game server's TCP endpoint; each result is stored in ping_data and
	 * posted with uiType 25, and errors store -1.
	 */
	private void startPing() {
		pingNetUtils = new o(m_GameInfo.gs_ip,
				m_GameInfo.gs_tcp_port);

		pingNetUtils.a(new o.b() {
			@Override
			public void onDelay(long delay) {
				GameActivity.ping_data = delay;
				k.b(
						"WLINK_ClOUDGAME  DATA《》《》《》《》",
						"   log===" + GameActivity.ping_data);
				String data = GameActivity.ping_data + "";
				GameActivity.this.handleUIRequest(-1, data,
						25);
			}

			@Override
			public void onError() {
				GameActivity.ping_data = -1L;
			}
		});
		pingNetUtils.a();
	}

	/**
	 * Reads the music-stream volume range, then, when MediaCodec is enabled, configures a
	 * low-latency video decoder on the surface and starts a 44.1 kHz stereo 16-bit audio track.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	private void makeMediaCodec() {
		k.c("CU_Android", "Start");
		this.audiomanager = ((AudioManager) mActivity
				.getSystemService("audio"));
		this.maxVolume = this.audiomanager.getStreamMaxVolume(3);
		this.curVolume = this.audiomanager.getStreamVolume(3);

		if ((Integer.valueOf(Build.VERSION.SDK_INT).intValue() >= 16)
				&& (m_GameInfo.use_mediacodec)) {
			int width1 = this.m_GameInfo.video_width;
			int height1 = this.m_GameInfo.video_height;
			MediaFormat format = MediaFormat.createVideoFormat(this.vmime,
					width1, height1);

			// Both low-latency keys are set because decoders read different key names.
			format.setInteger("video-lowdelay-mode", 1);
			format.setInteger("low-latency", 1);
			try {
				MediaCodec codec = MediaCodec.createDecoderByType(this.vmime);
				String model = Build.MODEL.toLowerCase();
				// These two models pass flag value 2 to configure; all others pass 0. The decoder
				// is started later by CodecThread.run.
				if ((model.contains("cm201")) || (model.contains("hg680"))) {

					codec.configure(format, this.m_surfaceView.getHolder()
							.getSurface(), null, 2);
				} else {
					codec.configure(format, this.m_surfaceView.getHolder()
							.getSurface(), null, 0);
				}
				m_VDecoder = codec;

				// The buffer size is the minimum recording buffer for the same rate and format,
				// reused as the playback buffer.
				int bufsize = AudioRecord
						.getMinBufferSize(
								44100,
								AudioFormat.CHANNEL_IN_STEREO,
								AudioFormat.ENCODING_PCM_16BIT);
				m_AudioPlayer = new AudioTrack(
						AudioManager.STREAM_MUSIC,
						44100,
						AudioFormat.CHANNEL_OUT_STEREO,
						AudioFormat.ENCODING_PCM_16BIT,
						bufsize,
						AudioTrack.MODE_STREAM);
				m_AudioPlayer.play();
				// sound_volume 0 to 100 becomes a gain of 0 to 1; 100 gives full volume.
				float mf = m_GameInfo.sound_volume / 100.0F;
				m_AudioPlayer.setStereoVolume(mf, mf);
			} catch (IOException e) {
				// When the decoder cannot be created, m_VDecoder stays null, so onVideoDecode
				// drops every frame and CodecThread does nothing.
				e.printStackTrace();
				handleUIRequest(6027, mContext
						.getString(R.string.welink_cloudgame_start_game_error),
						8);
			}
		}
	}

	/**
	 * Continues after a successful session response: initialises the native client, starts the
	 * runOnce pump, then connects.
	 */
	private void playGame() {
		int useMediaCodec = m_GameInfo.use_mediacodec ? 1 : 0;
		int useFfmpeg = m_GameInfo.use_ffmpeg ? 1 : 0;
		// Failure is posted with uiType 15 and stops the start here.
		int ret = initClient(m_GameInfo.client_type, useMediaCodec, useFfmpeg);
		if (ret != 0) {
			handleUIRequest(6029, mContext
					.getString(R.string.welink_cloudgame_load_location_lib_fail),
					15);
			return;
		}
		setProto(this.start_agreement);

		// The pump starts before ConnectGS so native messages are handled while the connection
		// comes up.
		this.mHandler.postDelayed(this.msgRunable, 0L);

		ConnectGS();
	}

	/**
	 * Asks the GSM for a game server on a worker thread, then continues on mHandler's thread with
	 * message 21604, which calls ConnectGS.
	 */
	private void ConnectGSM(final int force_new_gs) {
		// Reloaded so requestGS sends the current uuid, gamepack id and settings.
		loadConfig(mContext);
		new Thread(new Runnable() {
			public void run() {
				GameActivity.this.handleUIRequest(6010,
						GameActivity.mContext
								.getString(R.string.welink_cloudgame_linking_GSM),
						0);

				m_GameInfo.op_token = "";

				int ret = GameActivity.this.requestGS(
						GameActivity.m_GameInfo,
						GameActivity.m_GameInfo.gsm_ip,
						GameActivity.m_GameInfo.gsm_port,
						GameActivity.region_id,
						force_new_gs);
				// Failures have already been posted by requestGS, so nothing more is sent here.
				if (ret == 0) {
					Message msg = GameActivity.this.mHandler.obtainMessage();
					msg.what = 21604;
					GameActivity.this.mHandler.sendMessage(msg);
				}
			}
		}).start();
	}

	/**
	 * Starts the native session with m_GameInfo; game_stoped is cleared before the result is
	 * checked so a failed start is still stopped.
	 */
	private void ConnectGS() {
		handleUIRequest(6026, mContext
				.getString(R.string.welink_cloudgame_linking_GS), 0);
		if ((this.mActivity == null) || (this.mActivity.isFinishing())) {
			return;
		}
		int ret = startGame(m_GameInfo);
		game_stoped = false;
		if (ret != 0) {
			stopGame();
			game_stoped = true;
			handleUIRequest(6027, mContext
					.getString(R.string.welink_cloudgame_start_game_error),
					8);
		} else {
			handleUIRequest(6028, "底层模块启动成功...", 0);
		}
	}

	/**
	 * Sends an alloc_gs request and parses the '#'-separated reply into info; returns 0 on success
	 * and -1 after posting an error.
	 */
	private int requestGS(GlobalInfo info, String gsm_ip, int gsm_port,
			int region_id, int force_new_gs) {
		Long start = Long.valueOf(System.currentTimeMillis());

		String content = n.a().a(
				"http://" + gsm_ip + ":" + Integer.toString(gsm_port) + "/"
						+ "alloc_gs" + "?" + "uuid" + "=" + info.uuid + "&"
						+ "game_id" + "=" + info.game_id + "&" + "token"
						+ "=&" + "gamepack_id" + "=" + info.gamepack_id + "&"
						+ "game_mode" + "=" + info.game_mode + "&"
						+ "region_id" + "=" + region_id + "&"
						+ "force_new_gs" + "="
						+ Integer.toString(force_new_gs) + "&" + "line_id"
						+ "=" + netType
						+ "&" + "is_check" + "=" + "0");

		// The same request goes to gsm_bak only when the first reply is empty according to q.a and
		// a fallback host is set.
		if ((q.a(content)) && (gsm_bak != null) && (!"".equals(gsm_bak))) {
			content = n.a().a(
					"http://" + gsm_bak + ":" + Integer.toString(gsm_port)
							+ "/" + "alloc_gs" + "?" + "uuid" + "="
							+ info.uuid + "&" + "game_id" + "=" + info.game_id
							+ "&" + "token" + "=&" + "gamepack_id" + "="
							+ info.gamepack_id + "&" + "game_mode" + "="
							+ info.game_mode + "&" + "region_id" + "="
							+ region_id + "&" + "force_new_gs" + "="
							+ Integer.toString(force_new_gs) + "&" + "line_id"
							+ "=" + netType
							+ "&" + "is_check" + "=" + "0");
		}
		if (q.a(content)) {
			handleUIRequest(6011, mContext
					.getString(R.string.welink_cloudgame_connect_gsm_error),
					3);
			return -1;
		}
		// A successful reply has eight fields: code, gsm id, gs id, gs ip, tcp port, udp port, gsm
		// token and leftover flag, for example "0#3#17#host#9000#9001#tok#0".
		String msgArray[] = content.split("#");

		int msgType = -1;
		String errorMsg = "";
		switch (Integer.parseInt(msgArray[0])) {
		case 0:
			try {
				info.gsm_id = Integer.parseInt(msgArray[1]);
				info.gs_id = Integer.parseInt(msgArray[2]);
				info.gs_ip = msgArray[3];
				info.gs_tcp_port = Integer.parseInt(msgArray[4]);
				info.gs_udp_port = Integer.parseInt(msgArray[5]);

				info.gsm_token = msgArray[6];

				info.is_leftover = Integer.parseInt(msgArray[7]);
			} catch (Exception e) {
				// Missing or non-numeric fields after a 0 code are reported as msgType 6012.
				msgType = 6012;
				errorMsg = mContext.getString(R.string.welink_cloudgame_not_qesr_please_update);
			}
			break;
		// Codes -1 to -12 map to fixed messages, several sharing 6019; any other code gives 6025.
		// Every error is posted with uiType 5.
		case -1:
			msgType = 6013;
			errorMsg = mContext.getString(R.string.welink_cloudgame_allot_host_error);
			break;
		case -2:
			msgType = 6014;
			errorMsg = mContext.getString(R.string.welink_cloudgame_allot_host_error_because)
					+ "<" + m_GameInfo.game_id + ">"
					+ mContext.getString(R.string.welink_cloudgame_notexist);
			break;
		case -3:
			msgType = 6015;
			errorMsg = mContext.getString(R.string.welink_cloudgame_allot_host_error_because)
					+ "<" + m_GameInfo.game_id + ">"
					+ mContext.getString(R.string.welink_cloudgame_forbidden);
			break;
		case -4:

			msgType = 6016;
			errorMsg = mContext.getString(R.string.welink_cloudgame_allot_host_error1);
			break;
		case -5:

			msgType = 6017;
			errorMsg = mContext.getString(R.string.welink_cloudgame_allot_host_error2);
			break;
		case -6:

			msgType = 6018;
			errorMsg = mContext.getString(R.string.welink_cloudgame_allot_host_error3);
			break;
		case -7:

			msgType = 6019;
			errorMsg = mContext.getString(R.string.welink_cloudgame_allot_host_error4);
			break;
		case -8:

			msgType = 6020;
			errorMsg = mContext.getString(R.string.welink_cloudgame_allot_host_error5);
			break;
		case -9:

			msgType = 6019;
			errorMsg = mContext.getString(R.string.welink_cloudgame_allot_host_error4);
			break;
		case -10:

			msgType = 6019;
			errorMsg = mContext.getString(R.string.welink_cloudgame_allot_host_error4);
			break;
		case -11:

			msgType = 6019;
			errorMsg = mContext.getString(R.string.welink_cloudgame_allot_host_error4);
			break;
		case -12:

			msgType = 6019;
			errorMsg = mContext.getString(R.string.welink_cloudgame_allot_host_error4);
			break;
		default:
			msgType = 6025;
			errorMsg = mContext.getString(R.string.welink_cloudgame_allot_host_error11);
		}
		if (errorMsg != "") {
			handleUIRequest(msgType, errorMsg, 5);
			return -1;
		}

		return 0;
	}

	/**
	 * Reads one axis for a sample and returns 0 when the device lacks the axis or the value is
	 * inside its flat dead zone: with flat 0.05, 0.03 becomes 0 and 0.4 is returned unchanged.
	 */
	private static float getCenteredAxis(MotionEvent event, InputDevice device,
			int axis, int historyPos) {
		InputDevice.MotionRange range = device.getMotionRange(axis,
				event.getSource());

		if (range != null) {
			float flat = range.getFlat();
			float value = historyPos < 0 ? event.getAxisValue(axis)
					: event.getHistoricalAxisValue(axis, historyPos);
			if (Math.abs(value) > flat) {
				return value;
			}
		}
		return 0.0F;
	}

	/**
	 * Starts the configured video decoder and releases each decoded frame to the surface until
	 * streaming stops or the decoder is removed.
	 */
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	private class CodecThread extends Thread {
		private CodecThread() {
		}

		@SuppressLint("NewApi")
		private void decode() {
			MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
			// Both flags are rechecked every pass, so onPause, surfaceDestroyed and exitGame end
			// the loop.
			while ((GameActivity.mIsStarted) && (GameActivity.this.isPlaying)) {
				// The volatile field is read once per pass so one iteration works with one decoder
				// instance.
				MediaCodec decoder = GameActivity.m_VDecoder;
				if (decoder == null) {
					break;
				}
				try {
					// A 5-microsecond timeout keeps the loop spinning so frames reach the surface
					// as soon as they decode.
					int outIndex = decoder.dequeueOutputBuffer(
							info, 5L);

					// Negative info codes are skipped; releasing with true renders the frame to
					// the configured surface.
					if (outIndex >= 0) {
						decoder.releaseOutputBuffer(outIndex,
								true);
					}
				} catch (IllegalStateException e) {
				}
			}
		}

		@Override
		@SuppressLint({ "NewApi" })
		public void run() {
			// Nothing starts when makeMediaCodec failed or MediaCodec is off.
			if (GameActivity.m_VDecoder != null) {
				GameActivity.m_VDecoder.start();

				decode();
			}
		}
	}

	/**
	 * Sends message, msgType and uiType to m_GameHandler, with uiType as the message key, the text
	 * in obj and msgType in arg1; nothing is sent before initGame creates the handler.
	 */
	protected void handleUIRequest(int msgType, String message, int uiType) {
		if (m_GameHandler != null) {
			Message m = m_GameHandler.obtainMessage(uiType);
			m.obj = message;
			m.arg1 = msgType;
			m_GameHandler.sendMessage(m);
		}
	}

	/**
	 * Same as handleUIRequest but delivered after lSendMsgDelay milliseconds.
	 */
	protected void handleUIRequest(int msgType, String message,
			long lSendMsgDelay, int uiType) {
		if (m_GameHandler != null) {
			Message m = m_GameHandler.obtainMessage(uiType);

			m.obj = message;

			m.arg1 = msgType;
			m_GameHandler.sendMessageDelayed(m, lSendMsgDelay);
		}
	}

	/**
	 * Sets a definition directly; positions outside 0 to 3 become 3, and the native bitrate is
	 * reset only while streaming.
	 */
	public String setGameDisplay(int postion) {
		if ((postion > this.bettors.length - 1) || (postion < 0)) {
			postion = 3;
		}
		mDiaplayPostion = postion;

		sharedPrefs.edit()
				.putInt("VideoBitrate", mDiaplayPostion).commit();
		sharedPrefs.edit()
				.putInt("perf_key_video_bitrate", this.bettors[mDiaplayPostion])
				.commit();

		String diaplay = this.mDisplayArray[postion];

		setDefintion(mDiaplayPostion, mIsStarted);

		return diaplay;
	}

	/**
	 * Passes recordId to the heartbeat service as an extra; started on MsgFromC step "8".
	 */
	private void startHeart() {
		Intent intent = new Intent(mContext, HeartBeatService.class);

		intent.putExtra("recordId", recordId);

		mContext.startService(intent);
	}

	/**
	 * Stops the heartbeat service and sends the session stop for recordId; called from exitGame
	 * before the native stop.
	 */
	private void stopHeart() {
		Intent intent = new Intent(this.mActivity, HeartBeatService.class);
		this.mActivity.stopService(intent);
		stop_Game();
	}

	private void stop_Game() {
		a.a.a.a.b.c().a(recordId);
	}

	/**
	 * Pushes sound_volume to the native side as 0 to 1 and persists it as a string.
	 */
	private void updateVolumeAndUI() {
		setVolume(m_GameInfo.sound_volume / 100.0F);

		sharedPrefs
				.edit()
				.putString("perf_key_sound_volume",
						String.valueOf(m_GameInfo.sound_volume)).commit();
	}

	/**
	 * Turns an on-screen button into a KeyEvent (action first, then key code) and dispatches it
	 * through the activity.
	 */
	@Override
	public void onBarClick(int keyCode, int action) {
		dispatchKeyEvent(new KeyEvent(action, keyCode));
	}

	/**
	 * Maps the on-screen left stick onto pad 0; s.a converts angle, power and direction into axis
	 * fractions scaled to +-32767, and the triggers are taken as given on every call.
	 */
	@Override
	public void onValueChanged(int angle, int power, int direction, int l2value, int r2value) {
		if (!mIsStarted) {
			return;
		}
		k.a("mVButtons.wButtons===>", " angle==" + angle + "  power=" + power
				+ "  direction=" + direction);
		GamePadInfo gamePad = s.a_4[0];
		gamePad.L2 = l2value;
		gamePad.R2 = r2value;
		// All three zero means the stick was released, so the left stick is centred and sent once.
		if (angle == 0 && power == 0 && direction == 0) {
			gamePad.LX = 0;
			gamePad.LY = 0;
			k.a("mVButtons.wButtons===>",
					"wButtons==" + gamePad.wButtons + "    L2==" + gamePad.L2
							+ "    R2==" + gamePad.R2 + "   LX==" + gamePad.LX
							+ " LY==" + gamePad.LY);
			onGamePadEvent(0, gamePad.wButtons, gamePad.L2, gamePad.R2,
					gamePad.LX, gamePad.LY, gamePad.RX, gamePad.RY);
		} else {
			int tempX = gamePad.LX;
			int tempY = gamePad.LY;
			// The previous stick values are kept to detect a sign reversal on each axis.
			GamePallEntity palEntity = s.a(angle, power, direction);
			gamePad.LX = ((int) (palEntity.AXIS_X * 32767F));
			gamePad.LY = ((int) (palEntity.AXIS_Y * 32767F));
			// Zero power centres the stick whatever the angle.
			if (power == 0) {
				gamePad.LX = 0;
				gamePad.LY = 0;
			}
			boolean mRW = false, mRH = false;
			// On a reversal the reversed axis is first sent at 0 while the other axis keeps its
			// old value: from (20000, 5000) to (-15000, 6000), (0, 5000) is sent, then (-15000,
			// 6000).
			if ((tempX > 0 && gamePad.LX < 0) || (tempX < 0 && gamePad.LX > 0)) {
				mRH = true;
				tempX = 0;
			}
			if ((tempY > 0 && gamePad.LY < 0) || (tempY < 0 && gamePad.LY > 0)) {
				mRW = true;
				tempY = 0;
			}

			// on a direction reversal, first send the stick centred on the reversed axis
			if (mRW || mRH) {
				onGamePadEvent(0, gamePad.wButtons, gamePad.L2, gamePad.R2,
						tempX, tempY, gamePad.RX, gamePad.RY);
				k.a("mVButtons.wButtons===>", "tempX==" + tempX + "  tempY=="
						+ tempY);
			}
			k.a("mVButtons.wButtons===>",
					"wButtons==" + gamePad.wButtons + "    L2==" + gamePad.L2
							+ "    R2==" + gamePad.R2 + "   LX==" + gamePad.LX
							+ " LY==" + gamePad.LY);
			onGamePadEvent(0, gamePad.wButtons, gamePad.L2, gamePad.R2,
					gamePad.LX, gamePad.LY, gamePad.RX, gamePad.RY);
		}
	}

	/**
	 * Same as onValueChanged but for the right stick; the left stick values are sent unchanged.
	 */
	@Override
	public void onValueChangedRight(int angle, int power, int direction, int l2value, int r2value) {
		if (!mIsStarted) {
			return;
		}
		GamePadInfo gamePad = s.a_4[0];
		gamePad.L2 = l2value;
		gamePad.R2 = r2value;
		if (angle == 0 && power == 0 && direction == 0) {
			gamePad.RX = 0;
			gamePad.RY = 0;
			k.a("mVButtons.wButtons===>",
					"wButtons==" + gamePad.wButtons + "    L2==" + gamePad.L2
							+ "    R2==" + gamePad.R2 + "   LX==" + gamePad.LX
							+ " LY==" + gamePad.LY + "   RX==" + gamePad.RX
							+ " RY==" + gamePad.RY);
			onGamePadEvent(0, gamePad.wButtons, gamePad.L2, gamePad.R2,
					gamePad.LX, gamePad.LY, gamePad.RX, gamePad.RY);
		} else {
			int tempX = gamePad.RX;
			int tempY = gamePad.RY;
			GamePallEntity palEntity = s.a(angle, power, direction);
			gamePad.RX = ((int) (palEntity.AXIS_X * 32767F));
			gamePad.RY = ((int) (palEntity.AXIS_Y * 32767F));

			if (power == 0) {
				gamePad.RX = 0;
				gamePad.RY = 0;
			}
			boolean mRW = false, mRH = false;

			if ((tempX > 0 && gamePad.RX < 0) || (tempX < 0 && gamePad.RX > 0)) {
				mRH = true;
				tempX = 0;
			}
			if ((tempY > 0 && gamePad.RY < 0) || (tempY < 0 && gamePad.RY > 0)) {
				mRW = true;
				tempY = 0;
			}

			// The intermediate frame keeps the current left stick and uses the zeroed old
			// right-stick values.
			if (mRW || mRH) {
				onGamePadEvent(0, gamePad.wButtons, gamePad.L2, gamePad.R2,
						gamePad.LX, gamePad.LY, tempX, tempY);
				k.a("right.mVButtons.wButtons===>", "tempX==" + tempX
						+ "  tempY==" + tempY);
			}

			k.a("mVButtons.wButtons===>",
					"wButtons==" + gamePad.wButtons + "    L2==" + gamePad.L2
							+ "    R2==" + gamePad.R2 + "   LX==" + gamePad.LX
							+ "  LY==" + gamePad.LY + "   RX==" + gamePad.RX
							+ " RY==" + gamePad.RY);
			onGamePadEvent(0, gamePad.wButtons, gamePad.L2, gamePad.R2,
					gamePad.LX, gamePad.LY, gamePad.RX, gamePad.RY);
		}
	}

	/**
	 * Treats the eight on-screen D-pad key codes, diagonals included, as hat input on pad 0; any
	 * other key goes to handleGamePad.
	 */
	@Override
	public void xuni_shoubing(int key_code, int key_action) {
		if ((key_code == KeyEvent.KEYCODE_DPAD_DOWN_LEFT)
				|| (key_code == KeyEvent.KEYCODE_DPAD_DOWN_RIGHT)
				|| (key_code == KeyEvent.KEYCODE_DPAD_UP_LEFT)
				|| (key_code == KeyEvent.KEYCODE_DPAD_UP_RIGHT)
				|| (key_code == KeyEvent.KEYCODE_DPAD_LEFT)
				|| (key_code == KeyEvent.KEYCODE_DPAD_RIGHT)
				|| (key_code == KeyEvent.KEYCODE_DPAD_DOWN)
				|| (key_code == KeyEvent.KEYCODE_DPAD_UP)) {
			int userIndex = 0;
			GamePadInfo gamePad = s.a_4[userIndex];
			float axisX = 0.0F;
			float axisY = 0.0F;
			// Only ACTION_DOWN sets axes; any other action leaves both at 0, which clears all four
			// direction bits.
			if (key_action == KeyEvent.ACTION_DOWN) {
				switch (key_code) {
				case KeyEvent.KEYCODE_DPAD_DOWN_LEFT: {
					axisX = -1.0F;
					axisY = 1.0F;
					break;
				}
				case KeyEvent.KEYCODE_DPAD_DOWN_RIGHT: {
					axisX = 1.0F;
					axisY = 1.0F;
					break;
				}
				case KeyEvent.KEYCODE_DPAD_UP_LEFT: {
					axisX = -1.0F;
					axisY = -1.0F;
					break;
				}
				case KeyEvent.KEYCODE_DPAD_UP_RIGHT: {
					axisX = 1.0F;
					axisY = -1.0F;
					break;
				}
				case KeyEvent.KEYCODE_DPAD_LEFT: {
					axisX = -1.0F;
					break;
				}
				case KeyEvent.KEYCODE_DPAD_RIGHT: {
					axisX = 1.0F;
					break;
				}
				case KeyEvent.KEYCODE_DPAD_DOWN: {
					axisY = 1.0F;
					break;
				}
				case KeyEvent.KEYCODE_DPAD_UP: {
					axisY = -1.0F;
					break;
				}
				}
			}
			// Uses the same thresholds as the hat handling: DOWN_LEFT sets LEFT and DOWN, while a
			// pure LEFT press clears UP and DOWN.
			if (axisX > 0.9F) {
				gamePad.wButtons |= GamePadInfo.XINPUT_GAMEPAD_DPAD_RIGHT;
			} else if (Math.abs(axisX) < 0.1F) {
				gamePad.wButtons &= (GamePadInfo.XINPUT_GAMEPAD_DPAD_RIGHT ^ 0xFFFFFFFF);
				gamePad.wButtons &= (GamePadInfo.XINPUT_GAMEPAD_DPAD_LEFT ^ 0xFFFFFFFF);
			} else if (axisX < -0.9F) {
				gamePad.wButtons |= GamePadInfo.XINPUT_GAMEPAD_DPAD_LEFT;
			}
			if (axisY > 0.9F) {
				gamePad.wButtons |= GamePadInfo.XINPUT_GAMEPAD_DPAD_DOWN;
			} else if (Math.abs(axisY) < 0.1F) {
				gamePad.wButtons &= (GamePadInfo.XINPUT_GAMEPAD_DPAD_DOWN ^ 0xFFFFFFFF);
				gamePad.wButtons &= (GamePadInfo.XINPUT_GAMEPAD_DPAD_UP ^ 0xFFFFFFFF);
			} else if (axisY < -0.9F) {
				gamePad.wButtons |= GamePadInfo.XINPUT_GAMEPAD_DPAD_UP;
			}

			onGamePadEvent(userIndex, gamePad.wButtons, gamePad.L2, gamePad.R2,
					gamePad.LX, gamePad.LY, gamePad.RX, gamePad.RY);
		} else {
			// Non-directional keys go through the button table for pad 0 as plain key presses.
			handleGamePad(0, key_code, key_action, false, 0, 0);
		}
	}
}
