package com.chat.aitiming.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.ItemClickListener
import com.applovin.exoplayer2.d.y_2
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

/**
 * Language picker screen. The saved or device language is marked as selected, and the list is
 * sorted only when that language is found.
 */
class LanguageActivity : BaseActivity() {

    private lateinit var binding: ActivityLanguageBinding
    private val adapter = LanguageAdapter(ArrayList())
    /**
     * Used when the launching intent carries no "key_action_from" extra.
     */
    private var actionFrom = "action_from_settings"

    companion object {
        /**
         * A null from has the same effect as "action_from_settings", because onCreate falls back
         * to that value.
         */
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
        val actionFrom = intent?.getStringExtra("key_action_from") ?: "action_from_settings"
        this.actionFrom = actionFrom

        // Back and save start hidden in both branches. From settings they appear after 3000 ms.
        // From anywhere else the delay is 0, so they appear on the next main-thread pass.
        when (actionFrom) {
            "action_from_settings" -> {
                binding.backButton.visibility = View.GONE
                binding.saveButton.visibility = View.GONE
                mainHandler.postDelayed({
                    binding.backButton.visibility = View.VISIBLE
                    binding.saveButton.visibility = View.VISIBLE
                }, 3000)
            }
            else -> {
                binding.backButton.visibility = View.GONE
                binding.saveButton.visibility = View.GONE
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

        val languageItems = arrayOf(
            LanguageItem(getString(R.string.lang_en_us), "en-US", "US", R.drawable.ic_flag_en_us_1),
            LanguageItem(getString(R.string.lang_en), "en", "GB", R.drawable.ic_flag_en_gb_1),
            LanguageItem(getString(R.string.lang_pt), "pt-BR", "BR", R.drawable.ic_flag_pt_br_1),
            LanguageItem(getString(R.string.lang_pt), "pt", "BR", R.drawable.ic_flag_pt_1),
            LanguageItem(getString(R.string.lang_es), "es-MX", "MX", R.drawable.ic_flag_es_mx_1),
            LanguageItem(getString(R.string.lang_es), "es", "MX", R.drawable.ic_flag_es_1),
            LanguageItem(getString(R.string.lang_de), "de", "DE", R.drawable.ic_flag_de_1),
            LanguageItem(getString(R.string.lang_fr), "fr", "FR", R.drawable.ic_flag_fr_1),
            LanguageItem(getString(R.string.lang_ja), "ja", "JP", R.drawable.ic_flag_ja_1),
            LanguageItem(getString(R.string.lang_ko), "ko", "KR", R.drawable.ic_flag_ko_1),
            LanguageItem(getString(R.string.lang_id), "id", "ID", R.drawable.ic_flag_in_1),
            LanguageItem(getString(R.string.lang_ru), "ru", "RU", R.drawable.ic_flag_ru_1),
            LanguageItem(getString(R.string.lang_ar), "ar", "SA", R.drawable.ic_flag_ar_1),
            LanguageItem(getString(R.string.lang_fa), "fa", "IR", R.drawable.ic_flag_fa_1),
            LanguageItem(getString(R.string.lang_it), "it", "IT", R.drawable.ic_flag_it_1),
            LanguageItem(getString(R.string.lang_ms), "ms", "MYS", R.drawable.ic_flag_ms_my_1),
            LanguageItem(getString(R.string.lang_hi), "hi", "IND", R.drawable.ic_flag_hi_in_1),
            LanguageItem(getString(R.string.lang_nl), "nl", "NL", R.drawable.ic_flag_nl_1),
            LanguageItem(getString(R.string.lang_no), "no", "NO", R.drawable.ic_flag_no_1),
            LanguageItem(getString(R.string.lang_sv), "sv", "SV", R.drawable.ic_flag_sv_1),
            LanguageItem(getString(R.string.lang_vi), "vi", "VI", R.drawable.ic_flag_vi_1),
            LanguageItem(getString(R.string.lang_th), "th", "TH", 2131231311),
            LanguageItem(getString(R.string.lang_zh), "zh", "CN", R.drawable.ic_flag_zh_cn_1)
        )
        // Copied into a mutable list so sortWith can reorder it in place.
        val items = languageItems.toMutableList()
        // With no saved choice this is the bare device language code, such as "pt". That code
        // matches "pt" but never "pt-BR" or "es-MX".
        val curCode = PrefsManager.getInstance().getString("key_cur_language", Locale.getDefault().language)
        var found = false
        // The loop does not stop at the first match, so every entry with a matching code is
        // selected and gets priority 1000.
        for (item in items) {
            // "in" and "id" are both codes for Indonesian
            val isCur = item.code == curCode
                    || (item.code == "in" && curCode == "id")
                    || (item.code == "id" && curCode == "in")
            if (isCur) {
                item.isSelected = true
                item.priority = 1_000
                found = true
            }
        }
        // With no match, the first declared entry is selected and the declared order is kept
        // without sorting.
        if (!found) {
            items[0].isSelected = true
        } else if (items.size > 1) {
            items.sortWith(LanguageNameComparator())
        }
        adapter.setNewData(items)

        binding.saveButton.setOnClickListener(SaveClickListener(this))
        binding.nativeAd.setOnAdsCallback(y_2.v)
    }

    /**
     * A native ad is requested on every resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        binding.nativeAd.loadAd()
    }
}
