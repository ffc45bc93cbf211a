/*
 * Implements many unrelated callback interfaces in one object; each callback casts the stored
 * owner to the type it expects and works on that. An owner of any other type makes that callback's
 * cast throw ClassCastException. The callbacks cover chat row actions, language selection, handler
 * registration under a lock, search view insets, rescheduling transport contexts, touch
 * exploration and chaining remote config tasks.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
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

    /**
     * The single target for whichever callback is used; its runtime type must match the cast in
     * that callback.
     */
    public final Object owner;

    public MultiCallbackHolder(Object owner) {
        this.owner = owner;
    }

    /**
     * Hands the owner and the argument straight to a static method; nothing else happens here.
     */
    @Override
    public void invoke(Object arg) {
        com.applovin.exoplayer2.a.a_2.q((com.applovin.exoplayer2.a.b_2.a_2) owner, (com.applovin.exoplayer2.a.b_2) arg);
    }

    /**
     * Hands the exception and the owner to a static method of RemoteConfigManager.
     */
    @Override
    public void onFailure(Exception e) {
        RemoteConfigManager.b((RemoteConfigManager) owner, e);
    }

    /**
     * Returns whatever the owner's a method gives for timeUs.
     */
    @Override
    public long timeUsToTargetTime(long timeUs) {
        return ((com.applovin.exoplayer2.e.p_2) owner).a(timeUs);
    }

    /**
     * Each row action is ignored while a reply is being sent, so a message cannot be copied,
     * deleted, read or shared mid-stream; position indexes the activity's messages list.
     */
    @Override
    public void onItemChildClick(View view, int position) {
        ChatActivity chatActivity = (ChatActivity) this.owner;
        Objects.requireNonNull(chatActivity);
        switch (view.getId()) {
            case R.id.adapter_chat_list_copy_tv:
                if (!chatActivity.isSending) {
                    ClipboardManager clipboardManager = (ClipboardManager) chatActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Registered before the clip is set, so this listener is told about this copy.
                    clipboardManager.addPrimaryClipChangedListener(new ClipboardListener(chatActivity));
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ((ChatListEntity) chatActivity.messages.get(position)).getMsgTable().content));
                    return;
                }
                return;
            case R.id.adapter_chat_list_delete_tv:
                if (!chatActivity.isSending) {
                    // The delete popup opens only if it is not already showing and the activity is
                    // alive, and the window is dimmed to 0.6 alpha. The row index is recorded for
                    // the later delete even when the popup was already open.
                    if (!chatActivity.deletePopup.isShowing() && !chatActivity.isFinishing()) {
                        chatActivity.deletePopup.showAtLocation(chatActivity.<View>findViewById(R.id.chat_title_tv), Gravity.CENTER, 0, 0);
                        RatingPopupManager.getInstance().applyWindowAlpha(chatActivity, 0.6f);
                    }
                    chatActivity.selectedIndex = position;
                    return;
                }
                return;
            case R.id.adapter_chat_list_read_tv:
                if (!chatActivity.isSending) {
                    String content = ((ChatListEntity) chatActivity.messages.get(position)).getMsgTable().content;
                    TextToSpeech textToSpeech = TtsHolder.tts;
                    if (textToSpeech != null) {
                        // QUEUE_FLUSH drops anything still being spoken so only this message is
                        // heard; if the shared engine does not exist yet, the tap does nothing.
                        textToSpeech.speak(content, TextToSpeech.QUEUE_FLUSH, null);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case R.id.adapter_chat_list_share_tv:
                if (!chatActivity.isSending) {
                    ShareUtil.shareText(chatActivity, ((ChatListEntity) chatActivity.messages.get(position)).getMsgTable().content);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void addHandler(ReadyHandler handler) {
        // Under the registry's lock, a handler added while the source is a PendingSource is also
        // kept in pendingHandlers, and in every case it is added to the current source. Code that
        // also locks on the registry sees the check and the add happen against the same source.
        HandlerRegistry registry = (HandlerRegistry) this.owner;
        synchronized (registry) {
            if (registry.source instanceof PendingSource) {
                registry.pendingHandlers.add(handler);
            }
            registry.source.addHandler(handler);
        }
    }

    @Override
    public androidx.core.view.WindowInsetsCompat c(View view, androidx.core.view.WindowInsetsCompat windowInsetsCompat, z_2.c_2 padding) {
        SearchView searchView = (SearchView) this.owner;
        boolean rtl = z_2.g(searchView.y);
        int paddingLeft = rtl ? padding.c : padding.a;
        int paddingTop = padding.b;
        int paddingBottom = padding.d;
        int paddingRight = rtl ? padding.a : padding.c;
        int insetLeft = windowInsetsCompat.getSystemWindowInsetLeft();
        int insetRight = windowInsetsCompat.getSystemWindowInsetRight();
        searchView.y.setPadding(insetLeft + paddingLeft, paddingTop, insetRight + paddingRight, paddingBottom);
        return windowInsetsCompat;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Unchecks every language, checks the tapped one, redraws the whole list because two rows
        // change, and records the tapped entry's language as the selection.
        LanguageSettingActivity languageSettingActivity = (LanguageSettingActivity) this.owner;
        for (int index = 0; index < languageSettingActivity.languages.size(); index++) {
            languageSettingActivity.languages.get(index).setChecked(false);
        }
        languageSettingActivity.languages.get(position).setChecked(true);
        languageSettingActivity.adapter.notifyDataSetChanged();
        languageSettingActivity.selectedLanguage = languageSettingActivity.languages.get(position).getLanguages().getLanguage();
    }

    @Override
    public Object execute() {
        // Schedules each active transport context loaded from the store again, with 1 as the
        // second argument; returns null since there is no result.
        ContextInitializer initializer = (ContextInitializer) this.owner;
        for (TransportContextInfo transportContext : initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(transportContext, 1);
        }
        return null;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        // Sets the delegate's d view to not important for accessibility while touch exploration is
        // on, and important when off; nothing changes when h is null or p_2.a returns true for it.
        com.google.android.material.textfield.o_2 delegate = (com.google.android.material.textfield.o_2) this.owner;
        AutoCompleteTextView autoCompleteTextView = delegate.h;
        if (autoCompleteTextView != null && !com.google.android.material.textfield.p_2.a(autoCompleteTextView)) {
            ViewCompat.setImportantForAccessibility(delegate.d, enabled ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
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
