/*
 * Lets the user build a custom alarm sound for one device channel, either from typed text spoken
 * by TextToSpeech or from a clip recorded while holding a button. Saving turns the source into a
 * file and converts it with an ffmpeg command to 8 kHz mono mu-law through convertToMulaw. It then
 * uploads the result to object storage with uploadAudioFile, and sendAudioUrl passes the public
 * URL to sendAudioCfg on an executor, whose reply arrives in AudioCfgCallback on the main looper.
 * Restoring the default goes through restoreDefaultAudio, which runs sendDefaultAudio on the
 * executor and posts its result to onAudioCfgResponse on the UI thread. initData must run before
 * saving: it starts the TTS data check, whose result creates tts in onActivityResult, and it
 * creates talkHelper.
 */
package com.galnozo.android.uicomponents.newconfig.alarm.func;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.LanroNor.DataBeans.AuthResponse;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.alibaba.fastjson.JSON;
import com.google.gson.GsonBuilder;
import com.galnozo.android.VMyCam1214Application;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqRespV2;
import com.galnozo.android.uicomponents.newconfig.req.VMyCam1214ReqServiceV2;
import com.galnozo.android.uicomponents.newconfig.view.CircularProgressBar;
import com.galnozo.android.webjson.DevSetAlarmAudio;
import com.video.h264.SLinkLibMakeMP4;

import app.util.AudioRecorder;
import app.util.OssHelper;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.log.Logger;

import app.quarerio.DeviceDataStore;
import app.quarerio.Md5Utils;

import top.kdzn.vmycam.android.R;

import app.core2.ApiCallbacks;
import app.core2.LoginManager;
import app.playback.DeviceClient;

/**
 * 自定义报警音
 */
public class AcCustomAudio extends VMyCam1214WithBackActivity {
    /**
     * Request code that onActivityResult matches to recognise the TTS data check started by
     * checkTtsData.
     */
    public static final int REQUEST_CODE_TTS_CHECK = 11;
    public EditText userDefineText;
    public RadioButton voiceRadio1;
    public RadioButton ttsRadio;
    public RadioGroup sourceGroup;
    public TextView timeText;
    public ImageView audioImage;
    public CircularProgressBar progressBar;
    /**
     * Stopped and shut down in onDestroy when it exists.
     */
    public TextToSpeech tts = null;//TTS

    public VMyCam1214PlayNode playNode;
    /**
     * Cached from playNode in initView and used by sendDefaultAudio.
     */
    public String connParams;
    public int alarmType;

    /**
     * Read by the progress runnable on every tick; clearing it in stopTalk ends the runnable's
     * rescheduling.
     */
    public boolean talking = false;

    /**
     * The progress bar max is set to this value, so progress is counted in milliseconds: 8000 / 20
     * gives at most 400 ticks.
     */
    public static final int MAX_RECORD_MS = 8000;//8s
    public static final int PROGRESS_STEP_MS = 20;//20ms
    public AudioRecorder talkHelper;
    public VMyCam1214Application app;

    /**
     * 启动本页面
     *
     * @param context Context
     */
    public static void start(Context context, VMyCam1214PlayNode node, int AlarmType) {
        // The alarm type is boxed to an Integer by putSerializable, which is why initView can read
        // it back with getIntExtra.
        Intent intent = new Intent(context, AcCustomAudio.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        bundle.putSerializable("alarm_type", AlarmType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(Bundle savedInstanceState) {
        app = (VMyCam1214Application) getApplicationContext();
        super.initView(savedInstanceState);
        // Falls back to 1 when the intent carries no alarm type.
        alarmType = getIntent().getIntExtra("alarm_type", 1);
        playNode = (VMyCam1214PlayNode) getIntent().getSerializableExtra("node");
        // Requires a node in the intent; start always supplies one.
        connParams = playNode.getConnParams();
        // Max and progress share the millisecond unit used by startTalk's runnable.
        progressBar.setMax(MAX_RECORD_MS);
        progressBar.setProgress(0);
        audioImage.setImageResource(R.drawable.custom_audio);
        sourceGroup.setOnCheckedChangeListener(this::onSourceChanged);

        // uploadAudioFile later reads LoginManager.authResponse and skips the upload when it or
        // its oss_cfg is null.
        LoginManager.requestAuth(this);
    }

    public final void checkTtsData() {
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(checkIntent, REQUEST_CODE_TTS_CHECK);
    }

    /**
     * Called by the engine once tts is built; the second setLanguage call runs last, so Chinese is
     * what the engine keeps when it is available. A failed init shows a message and closes the
     * screen.
     */
    public final void onTtsInitResult(int status) {
        if (TextToSpeech.SUCCESS == status) {
            int result1 = tts.setLanguage(Locale.US);
            int result2 = tts.setLanguage(Locale.CHINA);
            boolean supportedUS = (result1 == TextToSpeech.LANG_COUNTRY_AVAILABLE)
                    || (result1 == TextToSpeech.LANG_AVAILABLE);
            boolean supported = (result2 == TextToSpeech.LANG_COUNTRY_AVAILABLE)
                    || (result2 == TextToSpeech.LANG_AVAILABLE);
            String msg = "US是否支持？--》" + supportedUS + "\n" +
                    "zh-CN是否支持？--》" + supported;
        } else {
            showMessage(getString(R.string.not_support_tts));
            finish();
        }
    }

    /**
     * Receives the reply to sendAudioCfg on the main-looper handler passed to requestAsync, so it
     * can touch views directly. Errors only hide the progress dialog and show no message.
     */
    public class AudioCfgCallback implements ApiCallbacks.ResultCallback<DevResponse, Integer> {

        private final AcCustomAudio activity;

        public AudioCfgCallback(AcCustomAudio activity) {
            this.activity = activity;
        }

        @Override
        public void onError(Integer errno) {
            activity.hideProgress();
        }

        @Override
        public void onSuccess(DevResponse result) {
            activity.hideProgress();
            Logger.log(logTag, "ch_alarm_link_audio_cfg:" + result.responseJson + "   " + result.ret);
            // Only a parsed result of 1 counts as success; any other result value is appended to
            // the failure text, and unparseable JSON gives the plain failure text.
            VMyCam1214ReqRespV2 value = JSON.parseObject(result.responseJson, VMyCam1214ReqRespV2.class);
            if (value != null) {
                if (value.getResult()==1) {
                    // 执行命令成功
                    activity.showTip(R.string.operation_successful);
                } else {
                    activity.showMessage(activity.getString(R.string.send_command_failed)+value.getResult());
                }
            } else {
                activity.showMessage(activity.getString(R.string.send_command_failed));
            }
        }
    }

    /**
     * Runs on the executor thread started by sendAudioUrl, builds the ch_alarm_link_audio_cfg
     * request around the uploaded file's URL and checksum, and sends it asynchronously.
     */
    public final void sendAudioCfg(final String url, final File file) {
        showProgress();
        DeviceClient sdk = app.getSdk();

        VMyCam1214ReqServiceV2 request = new VMyCam1214ReqServiceV2();
        request.setOperation(130);
        request.setRequest_Type(1);
        VMyCam1214ReqServiceV2.ValueBean bean = new VMyCam1214ReqServiceV2.ValueBean();
        VMyCam1214ReqServiceV2.Args args = new VMyCam1214ReqServiceV2.Args();
        args.alarm_type = alarmType;
        // Index 1 of the audio_no array goes with audio_no 1 set below.
        args.name = getResources().getStringArray(R.array.audio_no)[1];
        args.audio_no = 1;//自定义audio_no为1
        args.encode_type = 1;
        args.file_url = url;
        try {
            // Checksum of the local converted file, which is the same file that was uploaded; if
            // hashing throws, file_md5 keeps its default value.
            args.file_md5 = Md5Utils.getFileMd5(file.getAbsolutePath());
        } catch (IOException | NoSuchAlgorithmException e) {
        }
        bean.args=args;
        bean.k="ch_alarm_link_audio_cfg";
        // A plain camera channel sends its own channel number; a top camera or a DVR sends -1
        // instead.
        if (!playNode.isTopCamera() && !playNode.isDvr()) {
            bean.channel = playNode.getDev_ch_no();
        }else {
            bean.channel = -1;
        }

        request.setValue(bean);
        String s = new GsonBuilder().disableHtmlEscaping().create().toJson(request);
        Logger.log(logTag, "服务调用:" + s);
        // The handler is bound to the main looper, so AudioCfgCallback runs on the UI thread even
        // though this method runs on the executor.
        DeviceDataStore.requestAsync(sdk, playNode.getConnParams(),
                s.getBytes(), new Handler(Looper.getMainLooper()), new AudioCfgCallback(this));
    }

    /**
     * Treats a null response or ret of -1 as failure and anything else as success.
     */
    public final void onAudioCfgResponse(DevResponse resp) {
        hideProgress();
        if (resp == null || resp.ret == -1) {
            showMessage(getString(R.string.modify_s_failed));
        } else {
            showTip(R.string.modify_s_success);
            Logger.log("CallCustomFunc", "CallCustomFunc:" + resp.responseJson);
        }
    }

    /**
     * Blocking device call, so restoreDefaultAudio runs it on the executor. Unlike sendAudioCfg it
     * sends dev_ch_no for every node type.
     */
    public final void sendDefaultAudio() {
        DevSetAlarmAudio alarmAudio = new DevSetAlarmAudio();
        DevSetAlarmAudio.ValueBean bean = new DevSetAlarmAudio.ValueBean();
        bean.setDefault_type(1);
        bean.setChannel(playNode.getDev_ch_no());
        alarmAudio.setValue(bean);
        DevResponse resp = app.getSdk().callCustomFunc(connParams, 0x10203, alarmAudio.toBytes());

        // Moves the result back to the UI thread, because onAudioCfgResponse changes views.
        runOnUiThread(()-> onAudioCfgResponse(resp));
    }

    /**
     * The TTS radio shows the text panel; any other checked id shows the recording panel.
     */
    public final void onSourceChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_tts) {
            findViewById(R.id.ll_tts).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_custom_audio).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_tts).setVisibility(View.GONE);
            findViewById(R.id.ll_custom_audio).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hold-to-record: DOWN starts and UP or CANCEL stops. Returning true for every event consumes
     * the DOWN, which is what lets the same view receive the later UP.
     */
    public boolean onTalkTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.btn_custom_talk:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startTalk();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        stopTalk();
                        break;
                }
                break;
        }
        return true;
    }

    public void sendAudioUrl(final File file, final String audioUrl) {
        showProgress();
        new Handler();
        // Moves the request off the UI thread; sendAudioCfg shows and hides progress through its
        // own calls.
        DeviceDataStore.runOnExecutor(() -> sendAudioCfg(audioUrl, file));
    }

    public void restoreDefaultAudio() {
        showProgress();
        DeviceDataStore.runOnExecutor(this::sendDefaultAudio);
    }

    /**
     * Called when the user releases the button or when the runnable reaches MAX_RECORD_MS;
     * clearing talking stops the runnable at its next tick.
     */
    public void stopTalk() {
        talking = false;
        audioImage.setImageResource(R.drawable.custom_audio);
        if (talkHelper != null)
            talkHelper.stopRecording();
    }

    /**
     * QUEUE_FLUSH drops any utterance still playing or queued, so repeated previews don't pile up.
     */
    public final void speakText(String text){
        if (tts == null) {
            showMessage(getString(R.string.not_support_tts));
            return;
        }
        tts.setSpeechRate(1.0f);
        tts.speak(text , TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Starts recording and a self-reposting runnable that ticks every PROGRESS_STEP_MS. Each call
     * creates a new runnable, so its counter starts again at 0.
     */
    public void startTalk() {
        if (talkHelper != null)
            talkHelper.startRecording();
        audioImage.setImageResource(R.drawable.custom_audio_h);
        talking = true;
        progressBar.post(new Runnable() {

            int hasRunTime = 0;

            @SuppressLint("DefaultLocale")
            @Override
            public void run() {
                // The counter is raised before display, so the first tick shows 20 ms. The text
                // shows whole seconds: 1500 gives "00:01" and 8000 gives "00:08".
                hasRunTime += PROGRESS_STEP_MS;
                timeText.setText(String.format("00:%02d", hasRunTime / 1000));
                progressBar.setProgress(hasRunTime);
                // Once talking is false the runnable simply stops reposting, leaving the bar and
                // time at their last values.
                if (talking) {
                    // At 8000 ms the runnable calls stopTalk itself instead of posting again,
                    // capping clips at eight seconds.
                    if (hasRunTime < MAX_RECORD_MS)
                        progressBar.postDelayed(this, PROGRESS_STEP_MS);
                    else
                        stopTalk();
                }
            }
        });
    }

    /**
     * Runs the ffmpeg command through SLinkLibMakeMP4. The input file is deleted on both outcomes.
     * Only the onSuccess path checks for the output file and uploads it, so that path is the one
     * that continues the flow.
     */
    public void convertToMulaw(String[] cmds,final String wavPath, final String g711AudioFile) {
        // The listener is set before enqueue so it is in place when the command's outcome is
        // reported.
        SLinkLibMakeMP4.setListener(new SLinkLibMakeMP4.ProgressListener() {

            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onFailure() {
                Logger.log("OnCmdExecListener","ffmpegExecute failed ");
                // The failure path only removes the input. Nothing is uploaded from here.
                new File(wavPath).delete();
            }

            @Override
            public void onSuccess() {
                Logger.log("OnCmdExecListener","ffmpegExecute onDone ");
                new File(wavPath).delete();

                File audioFile = new File(g711AudioFile);
                if (audioFile.exists()) {
                    Logger.log("OnCmdExecListener","g711a file="+audioFile.getPath());
                    // Posted to the UI thread because the upload shows a progress dialog.
                    runOnUiThread(()->onFileReady(audioFile));
                }else {
                    runOnUiThread(this::onFileMissing);
                }
            }

            private void onFileReady(File musicFile) {
                uploadAudioFile(musicFile.getPath());
            }

            private void onFileMissing() {
                showMessage("Save file failed");
            }
        });

        SLinkLibMakeMP4.enqueue(cmds);
    }

    /**
     * Uploads the converted file under tmp/audio/ with its own name, then builds the public URL
     * from net_addr. Missing auth, a missing OSS config or a missing file only logs and hides
     * progress.
     */
    public void uploadAudioFile(final String g711AudioFile) {
        showProgress();
        File audioFile = new File(g711AudioFile);
        AuthResponse authResponse = LoginManager.authResponse;
        if (authResponse == null || authResponse.oss_cfg == null || !audioFile.exists()) {
            Logger.log("soundFile", "uploadFile failed！！");
            hideProgress();
        } else {
            AuthResponse.OssCfg oss = LoginManager.authResponse.oss_cfg;
            String endPoint = "http://" + oss.end_point;
            OssHelper.initOss(this, oss.platform_id, endPoint);
            String objectKey = "tmp/audio/" + audioFile.getName();
            String msg = "objectKey:" + objectKey;
            OssHelper.uploadPublicFile(oss.bucket, objectKey, g711AudioFile, new ApiCallbacks.ResultCallback<String, Boolean>() {
                @Override
                public void onError(Boolean errno) {
                    runOnUiThread(this::showUploadFailed);
                }

                @Override
                public void onSuccess(String result) {
                    runOnUiThread(() -> uploadSucceeded(oss, objectKey, audioFile));
                }

                private void showUploadFailed() {
                    hideProgress();
                    showTip(R.string.modify_s_failed);
                }

                private void uploadSucceeded(AuthResponse.OssCfg oss, String objectKey, File audioFile){
                    hideProgress();
                    // net_addr followed by the object key, for example
                    // tmp/audio/D01_<umid>_1_audio.g711u.
                    String soundUrl = "http://" + oss.net_addr + "/" + objectKey;
                    Logger.log("soundFile", "url=" + soundUrl);
                    // Hands the URL and the local file to sendAudioUrl; the file is still needed
                    // there for its checksum.
                    sendAudioUrl(audioFile,soundUrl);
                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TTS_CHECK) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {//数据完整
                // The engine is created only after the data check passes. Until then tts stays
                // null, and speakText or save only report that TTS is unavailable.
                tts = new TextToSpeech(this, this::onTtsInitResult);
            } else {
                // Missing voice data opens the system installer instead, so tts stays null for
                // this screen.
                Intent installIntent = new Intent();
                installIntent.setAction(
                        TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installIntent);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        checkTtsData();
        talkHelper = new AudioRecorder(AcCustomAudio.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_custom_audio;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    /**
     * Listen previews the current source and Restore resets the device sound. Save writes a mu-law
     * file and starts the convert, upload and send chain.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btn_listen) {
            if (ttsRadio.isChecked()) {
                String text = userDefineText.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    showMessage(getString(R.string.input_text));
                    return;
                }
                // The same 25-character limit is enforced again on save.
                if (text.length() > 25) {
                    showMessage(getString(R.string.input_text_limit));
                    return;
                }
                speakText(text);
            } else {
                if (talkHelper != null) {
                    File audioFile = talkHelper.getAudioFile();
                    if (audioFile.exists())
                        talkHelper.playRecording();
                    else
                        showMessage(getString(R.string.hold_talk_tips));
                }
            }
        } else if (v.getId() == R.id.btn_restore) {
            restoreDefaultAudio();
        } else if (v.getId() == R.id.btn_save) {
            // dev_ch_no is shifted by one, so channel 0 gives a name such as
            // D01_<umid>_1_audio.g711u.
            String saveFileName = "D01_" + playNode.getUmid()
                    + "_" + (playNode.getDev_ch_no() + 1) + "_audio.g711u";
            String g711AudioFile = getFilesDir() +"/"+ saveFileName;
            final String outPath = g711AudioFile;
            File g711a = new File(g711AudioFile);
            // Removes any older output first, so the existence check after conversion only sees a
            // file from this run.
            if (g711a.exists())
                g711a.delete();
            if (ttsRadio.isChecked()) {
                String text = userDefineText.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(this, R.string.input_text, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (text.length() > 25) {
                    showMessage(getString(R.string.input_text_limit));
                    return;
                }
                if (tts == null) {
                    showMessage(getString(R.string.not_support_tts));
                    return;
                }
                String utteranceId = String.valueOf(System.currentTimeMillis());
                DateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
                // The WAV name uses the date and time down to the second; convertToMulaw deletes
                // it once ffmpeg finishes.
                String wavPath = getFilesDir() + "/" + simpleFormat.format(new Date()) + ".wav";
                Logger.log("ProgressListener", "wav file name=" + wavPath);
                // The listener must be registered before synthesizeToFile; onDone is the only path
                // that starts conversion.
                tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onDone(String utteranceId) {
                        Logger.log("ProgressListener", utteranceId + " onDone ");
                        //ffmpeg	-i f.wav -acodec pcm_mulaw -f mulaw -ac 1 -ar 8000 -ab 16k  out.g711u
                        String[] cmds = {"ffmpeg",
                                "-i", wavPath, "-acodec", "pcm_mulaw" , "-f", "mulaw", "-ac", "1", "-ar", "8000", "-ab", "16k", outPath};
                        convertToMulaw(cmds, wavPath, outPath);
                    }

                    @Override
                    public void onError(String utteranceId) {
                        showTip(R.string.not_support_tts);
                        Logger.log("ProgressListener", utteranceId + " onError ");
                    }

                    @Override
                    public void onStart(String utteranceId) {
                        Logger.log("ProgressListener", utteranceId + " onStart ");
                    }
                });

                // Writes the speech to the WAV file instead of playing it; progress is reported to
                // the listener above.
                tts.synthesizeToFile(text, null, new File(wavPath), utteranceId);
            } else {
                if (talkHelper != null) {
                    //ffmpeg	-f s16be -ar 8000 -ac 1 -acodec pcm_s16be -i f.pcm    -f mulaw  -ac 1 -ar 8000 -ab 16k  out.g711u
                    File audio = talkHelper.getAudioFile();
                    if (!audio.exists()) {
                        showTip(R.string.hold_talk_tips);
                        return;
                    }
                    // The recording is raw PCM with no header, so the flags before -i tell ffmpeg
                    // it is signed 16-bit big-endian mono at 8000 Hz. convertToMulaw deletes this
                    // recording afterwards, so a later Listen asks the user to record again.
                    String[] cmds = new String[]{"ffmpeg",
                            "-f","s16be","-ac","1","-ar","8000","-acodec", "pcm_s16be","-i",
                            audio.getAbsolutePath(),"-f", "mulaw", "-ac", "1", "-ar", "8000", "-ab", "16k", outPath};
                    convertToMulaw(cmds, audio.getAbsolutePath(), outPath);
                }
            }
        }
    }
}
