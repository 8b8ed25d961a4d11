package com.xy.loveKeyboard.widgets

import androidx.fragment.app.DialogFragment

/**
 * Common parent of the app's dialogs; each subclass builds its own dialog and content view.
 */
open class BaseDialogFragment : DialogFragment()
