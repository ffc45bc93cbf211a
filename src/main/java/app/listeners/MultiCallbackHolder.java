package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener;
import android.widget.AutoCompleteTextView;

import androidx.core.view.ViewCompat;

import adapterlisteners.ItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.rating.RatingPopupManager;
import app.rating.ShareUtil;
import app.rating.TtsHolder;
import configdata.ConfigSnapshot;
import providers.HandlerTarget;
import providers.PendingSource;
import providers.ReadyHandler;
import registry.HandlerRegistry;
import remoteconfig.RemoteConfigClient;
import sync.SyncGuard;
import transport.TransportContextInfo;
import workinit.ContextInitializer;

import com.applovin.exoplayer2.l.p_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.aitiming.R;
import com.chat.aitiming.activity.ChatActivity;
import com.chat.aitiming.activity.ClipboardListener;
import com.chat.aitiming.activity.LanguageSettingActivity;
import com.chat.aitiming.model.ChatListEntity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.internal.z_2;
import com.google.android.material.search.SearchView;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.Objects;

public final class MultiCallbackHolder
        implements ItemChildClickListener,
        z_2.b_2,
        TouchExplorationStateChangeListener,
        HandlerTarget,
        OnFailureListener,
        p_2.a_2,
        com.applovin.exoplayer2.e.a_2.d_2,
        OnItemClickListener,
        SyncGuard.CriticalSection,
        SuccessContinuation {

    public final Object owner;

    public MultiCallbackHolder(Object owner) {
        this.owner = owner;
    }

    @Override
    public void invoke(Object arg) {
        com.applovin.exoplayer2.a.a_2.q((com.applovin.exoplayer2.a.b_2.a_2) owner, (com.applovin.exoplayer2.a.b_2) arg);
    }

    @Override
    public void onFailure(Exception e) {
        RemoteConfigManager.b((RemoteConfigManager) owner, e);
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        return ((com.applovin.exoplayer2.e.p_2) owner).a(timeUs);
    }



    @Override
    public void onItemChildClick(View view, int i) {
        ChatActivity chatActivity = (ChatActivity) this.owner;
        int i2 = ChatActivity.defaultPosition;
        Objects.requireNonNull(chatActivity);
        switch (view.getId()) {
            case R.id.adapter_chat_list_copy_tv:
                if (!chatActivity.isSending) {
                    ClipboardManager clipboardManager = (ClipboardManager) chatActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.addPrimaryClipChangedListener(new ClipboardListener(chatActivity));
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ((ChatListEntity) chatActivity.messages.get(i)).getMsgTable().content));
                    return;
                }
                return;
            case R.id.adapter_chat_list_delete_tv:
                if (!chatActivity.isSending) {
                    if (!chatActivity.deletePopup.isShowing() && !chatActivity.isFinishing()) {
                        chatActivity.deletePopup.showAtLocation(chatActivity.<View>findViewById(R.id.chat_title_tv), 17, 0, 0);
                        RatingPopupManager.getInstance().applyWindowAlpha(chatActivity, 0.6f);
                    }
                    chatActivity.selectedIndex = i;
                    return;
                }
                return;
            case R.id.adapter_chat_list_read_tv:
                if (!chatActivity.isSending) {
                    String str = ((ChatListEntity) chatActivity.messages.get(i)).getMsgTable().content;
                    TextToSpeech textToSpeech = TtsHolder.tts;
                    if (textToSpeech != null) {
                        textToSpeech.speak(str, 0, null);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case R.id.adapter_chat_list_share_tv:
                if (!chatActivity.isSending) {
                    ShareUtil.shareText(chatActivity, ((ChatListEntity) chatActivity.messages.get(i)).getMsgTable().content);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void addHandler(ReadyHandler executors) {
        HandlerRegistry scheduledExecutorService = (HandlerRegistry) this.owner;
        synchronized (scheduledExecutorService) {
            Object obj = scheduledExecutorService.source;
            if (obj instanceof PendingSource) {
                scheduledExecutorService.pendingHandlers.add(executors);
            }
            scheduledExecutorService.source.addHandler(executors);
        }
    }

    @Override
    public androidx.core.view.WindowInsetsCompat c(View view, androidx.core.view.WindowInsetsCompat windowInsetsCompat, z_2.c_2 padding) {
        SearchView searchView = (SearchView) this.owner;
        boolean rtl = z_2.g(searchView.y);
        int i = rtl ? padding.c : padding.a;
        int i2 = padding.b;
        int i3 = padding.d;
        int i4 = rtl ? padding.a : padding.c;
        int e = windowInsetsCompat.getSystemWindowInsetLeft();
        int f = windowInsetsCompat.getSystemWindowInsetRight();
        searchView.y.setPadding(e + i, i2, f + i4, i3);
        return windowInsetsCompat;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        LanguageSettingActivity languageSettingActivity = (LanguageSettingActivity) this.owner;
        for (int i2 = 0; i2 < languageSettingActivity.languages.size(); i2++) {
            languageSettingActivity.languages.get(i2).setChecked(false);
        }
        languageSettingActivity.languages.get(i).setChecked(true);
        languageSettingActivity.adapter.notifyDataSetChanged();
        languageSettingActivity.selectedLanguage = languageSettingActivity.languages.get(i).getLanguages().getLanguage();
    }

    @Override
    public Object execute() {
        ContextInitializer initializer = (ContextInitializer) this.owner;
        for (TransportContextInfo transportContext : initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(transportContext, 1);
        }
        return null;
    }



    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        com.google.android.material.textfield.o_2 delegate = (com.google.android.material.textfield.o_2) this.owner;
        AutoCompleteTextView autoCompleteTextView = delegate.h;
        if (autoCompleteTextView != null && !com.google.android.material.textfield.p_2.a(autoCompleteTextView)) {
            ViewCompat.setImportantForAccessibility(delegate.d, enabled ? 2 : 1);
        }
    }

    @Override
    public Task then(Object obj) {
        RemoteConfigClient remoteConfig = (RemoteConfigClient) this.owner;
        Void result = (Void) obj;
        Task<ConfigSnapshot> fetchedTask = remoteConfig.fetchedCache.get();
        Task<ConfigSnapshot> activatedTask = remoteConfig.activatedCache.get();
        return Tasks.whenAllComplete(fetchedTask, activatedTask).continueWithTask(remoteConfig.executor,
                new com.applovin.impl.mediation.debugger.ui.a.l_2(remoteConfig, fetchedTask, activatedTask));
    }
}
