/*
 * Wraps a search text field in a view that passes each watched text change to a callback you can
 * replace. When the view is inflated from XML, it also applies a hint key and sizes the field's
 * start icon from styled attributes.
 */
package com.dordavel.channel.plugin.android.view.text_field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginViewSearchBinding
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.handler.EditTextChangedListener

import io.channel.plugin.android.base.view.BaseView

class CHSearchView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BaseView<ChPluginViewSearchBinding>(context, attrs, defStyleAttr) {
  override fun initBinding() = ChPluginViewSearchBinding.inflate(LayoutInflater.from(context), this, true)

  var onTextChangeListener: (String) -> Unit = {}

  init {
    binding.chTextFieldViewSearchKeyword.setWatchedTextChangedListener(object : EditTextChangedListener {
      override fun onWatchedTextChanged(text: String) {
        // The property is read at call time, so assigning onTextChangeListener after construction
        // still applies to later text changes.
        onTextChangeListener(text)
      }

    })

    attrs?.let {
      val ta = context.obtainStyledAttributes(it, R.styleable.CHSearchView)
      try {
        binding.chTextFieldViewSearchKeyword.setHintTextKey(ta.getString(R.styleable.CHSearchView_ch_search_hintKey))
        // getDimensionPixelSize returns the 20dp default, converted through Utils.dpToPx, when the
        // layout does not set the attribute.
        val iconSize = ta.getDimensionPixelSize(R.styleable.CHSearchView_ch_search_iconSize, Utils.dpToPx(context, 20f).toInt())
        binding.chTextFieldViewSearchKeyword.apply {
          // The start drawable is given an iconSize square, and setCompoundDrawablesRelative keeps
          // those bounds. Top, end and bottom drawables are cleared, and if there is no start
          // drawable all four end up null.
          val img = compoundDrawablesRelative[0]?.apply { mutate().setBounds(0, 0, iconSize, iconSize) }
          setCompoundDrawablesRelative(img, null, null, null)
        }
      } finally {
        ta.recycle()
      }
    }
  }

  fun getText(): String? {
    return binding.chTextFieldViewSearchKeyword.text?.toString()
  }
}
