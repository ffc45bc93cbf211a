/*
 * Shows a list of selectable languages with the stored or device language marked, plus back and
 * save buttons whose clicks go to BackClickListener and SaveClickListener, and a native ad view.
 * The caller's origin arrives as the "key_action_from" extra and only changes how soon the buttons
 * appear. The list is built in onCreate and passed to the adapter, which starts empty. The native
 * ad is loaded again on every resume.
 */
package com.chat.aitiming.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.ItemClickListener
import com.chat.aitiming.R
import com.chat.aitiming.base.BaseActivity
import databinding.ActivityLanguageBinding
import languagelist.BackClickListener
import languagelist.LanguageAdapter
import languagelist.LanguageItem
import languagelist.LanguageNameComparator
import languagelist.SaveClickListener
import prefs.PrefsManager
import java.util.ArrayList
import java.util.Locale

class LanguageActivity : BaseActivity() {

    private lateinit var binding: ActivityLanguageBinding
    /**
     * Created empty and filled once in onCreate through setNewData; item clicks go to
     * ItemClickListener.
     */
    val adapter = LanguageAdapter(ArrayList())
    /**
     * Reassigned in onCreate from the intent extra; it keeps this default when the extra is
     * absent.
     */
    var actionFrom = "action_from_settings"

    companion object {
        @JvmStatic
        fun start(context: Context, from: String?) {
            val intent = Intent(context, LanguageActivity::class.java)
            intent.putExtra("key_action_from", from)
            context.startActivity(intent) }
    }

    override fun getLayoutId(): Int? {
        return null
    }

    override fun initData() {
    }
    override fun onBackPressed() {
    }
    override fun initViews() {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing intent or extra falls back to "action_from_settings".
        val actionFrom = intent?.getStringExtra("key_action_from") ?: "action_from_settings"
        this.actionFrom = actionFrom

        when (actionFrom) {
            "action_from_settings" -> {
                binding.backButton.visibility = View.GONE
                binding.saveButton.visibility = View.GONE
                // From settings, back and save stay hidden for 3000 ms after onCreate.
                mainHandler.postDelayed({
                    binding.backButton.visibility = View.VISIBLE
                    binding.saveButton.visibility = View.VISIBLE
                }, 3000)
            }
            else -> {
                binding.backButton.visibility = View.GONE
                binding.saveButton.visibility = View.GONE
                // Any other origin posts with a 0 ms delay, so the buttons appear as soon as the
                // main handler runs this message after onCreate.
                mainHandler.postDelayed({
                    binding.backButton.visibility = View.VISIBLE
                    binding.saveButton.visibility = View.VISIBLE
                },0)
            }
        }
        binding.backButton.setOnClickListener(BackClickListener(this))
        val list = binding.recyclerView
        list.layoutManager = LinearLayoutManager(this)
        list.itemAnimator = DefaultItemAnimator()
        list.adapter = adapter
        adapter.itemClickListener = ItemClickListener(this)

        // The array order decides the fallback selection: when nothing matches, the first entry
        // ("en-US") is the one selected.
        val languageItems = arrayOf(
            LanguageItem(getString(R.string.lang_en_us), "en-US", "US", R.drawable.ic_lang_en_us),
            LanguageItem(getString(R.string.lang_en), "en", "GB", R.drawable.ic_lang_en),
            LanguageItem(getString(R.string.lang_pt), "pt-BR", "BR", R.drawable.ic_lang_pt_br),
            LanguageItem(getString(R.string.lang_pt), "pt", "BR", R.drawable.ic_lang_pt),
            LanguageItem(getString(R.string.lang_es), "es-MX", "MX", R.drawable.ic_lang_es_mx),
            LanguageItem(getString(R.string.lang_es), "es", "MX", R.drawable.ic_lang_es),
            LanguageItem(getString(R.string.lang_de), "de", "DE", R.drawable.ic_lang_de),
            LanguageItem(getString(R.string.lang_fr), "fr", "FR", R.drawable.ic_lang_fr),
            LanguageItem(getString(R.string.lang_ja), "ja", "JP", R.drawable.ic_lang_ja),
            LanguageItem(getString(R.string.lang_ko), "ko", "KR", R.drawable.ic_lang_ko),
            LanguageItem(getString(R.string.lang_id), "id", "ID", R.drawable.ic_lang_id),
            LanguageItem(getString(R.string.lang_ru), "ru", "RU", R.drawable.ic_lang_ru),
            LanguageItem(getString(R.string.lang_ar), "ar", "SA", R.drawable.ic_lang_ar),
            LanguageItem(getString(R.string.lang_fa), "fa", "IR", R.drawable.ic_lang_fa),
            LanguageItem(getString(R.string.lang_it), "it", "IT", R.drawable.ic_lang_it),
            LanguageItem(getString(R.string.lang_ms), "ms", "MYS", R.drawable.ic_lang_ms),
            LanguageItem(getString(R.string.lang_hi), "hi", "IND", R.drawable.ic_lang_hi),
            LanguageItem(getString(R.string.lang_nl), "nl", "NL", R.drawable.ic_lang_nl),
            LanguageItem(getString(R.string.lang_no), "no", "NO", R.drawable.ic_lang_no),
            LanguageItem(getString(R.string.lang_sv), "sv", "SV", R.drawable.ic_lang_sv),
            LanguageItem(getString(R.string.lang_vi), "vi", "VI", R.drawable.ic_lang_vi),
            LanguageItem(getString(R.string.lang_th), "th", "TH", R.drawable.ic_lang_th),
            LanguageItem(getString(R.string.lang_zh), "zh", "CN", R.drawable.ic_lang_zh)
        )
        val items = languageItems.toMutableList()
        // Uses the saved language code if present, otherwise the device language, for example
        // "de", which matches the German entry.
        val curCode = PrefsManager.getInstance().getString("key_cur_language", Locale.getDefault().language)
        var found = false
        // More than one item can match; for example, both "pt-BR" and "pt" are distinct codes, so
        // only an exact code match, or the Indonesian alias, marks an item.
        for (item in items) {
            // "in" and "id" are both codes for Indonesian
            val isCur = item.code == curCode
                    || (item.code == "in" && curCode == "id")
                    || (item.code == "id" && curCode == "in")
            if (isCur) {
                item.isSelected = true
                // A matched item also gets priority 1_000, in addition to being selected.
                item.priority = 1_000
                found = true
            }
        }
        // With no match the list keeps array order and the first entry is selected; with a match
        // it is sorted by LanguageNameComparator.
        if (!found) {
            items[0].isSelected = true
        } else if (items.size > 1) {
            items.sortWith(LanguageNameComparator())
        }
        adapter.setNewData(items)

        binding.saveButton.setOnClickListener(SaveClickListener(this))
        // The native ad's callback ignores its argument.
        binding.nativeAd.setOnAdsCallback { _ -> }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, right after onCreate.
        binding.nativeAd.loadAd()
    }
}
