/*
 * Shows a bottom-sheet dialog with year, month and day number pickers. The pickers are prefilled
 * from an optional date string, and the chosen date is passed as a string to a callback when the
 * user confirms. Construction inflates the layout, replaces the window background, then sets up
 * the pickers and the buttons. The confirm handler reads the lateinit picker fields that
 * setupPickers assigns. Year bounds come from minDate (or 1900 if it is absent) and from maxDate.
 * The day picker's upper bound is recomputed whenever the year or month changes.
 */
package com.xy.loveKeyboard.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.xy.loveKeyboard.R
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * maxDate and minDate are epoch milliseconds, and only their year is used. dateFormat only parses
 * defaultData; the callback string always uses a fixed year-month-day layout.
 */
class DatePickerBottomSheet(
    context: Context,
    private val defaultData: String? = null,
    private val maxDate: Long = System.currentTimeMillis(),
    private val minDate: Long? = null,
    private val dateFormat: String = "yyyy-MM-dd",
    private val onDateSelected: (String) -> Unit
) : BottomSheetDialog(context, R.style.BottomSheetDialogStyle) {

    /**
     * These fields are assigned in setupPickers during init; reading them before that throws.
     */
    private lateinit var yearPicker: NumberPicker
    private lateinit var monthPicker: NumberPicker
    private lateinit var dayPicker: NumberPicker

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null)
        setContentView(view)

        // 设置背景
        window?.apply {
            // Clearing the decor background lets the drawable set on the parent show through.
            decorView.background = null // 设置透明背景
        }
        // The drawable goes on the content view's container, and only when that container is a
        // View.
        view.parent.let { parent ->
            if (parent is View) {
                parent.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_bottom_sheet_dialog) // 设置对话框背景
            }
        }

        setupPickers(view)
        setupButtons(view)
    }

    private fun setupButtons(view: View) {
        view.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }

        view.findViewById<TextView>(R.id.btnConfirm).setOnClickListener {
            // The result ignores dateFormat. For example, 2024, 3 and 7 give "2024-03-07"; the
            // month and day are zero-padded, the year is not.
            val selectedDate = String.format(
                Locale.getDefault(),
                "%d-%02d-%02d",
                yearPicker.value,
                monthPicker.value,
                dayPicker.value
            )
            onDateSelected(selectedDate)
            dismiss()
        }
    }

    private fun setupPickers(view: View) {
        val calendar = Calendar.getInstance().apply {
            defaultData?.let { date ->
                try {
                    // A null result or a caught exception leaves the calendar at the current time.
                    SimpleDateFormat(dateFormat, Locale.getDefault()).parse(date)?.let {
                        time = it
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // 设置年份选择器
        yearPicker = view.findViewById<NumberPicker>(R.id.yearPicker).apply {
            // The lower bound is minDate's year, or 1900 when no minDate is given.
            minValue = minDate?.let {
                Calendar.getInstance().apply { timeInMillis = it }[Calendar.YEAR]
            } ?: 1900
            maxValue = Calendar.getInstance().apply { timeInMillis = maxDate }[Calendar.YEAR]
            value = calendar[Calendar.YEAR]
        }

        // 设置月份选择器
        monthPicker = view.findViewById<NumberPicker>(R.id.monthPicker).apply {
            minValue = 1
            maxValue = 12
            // Calendar months are zero-based, while the picker shows 1 to 12.
            value = calendar[Calendar.MONTH] + 1
        }

        // 设置日期选择器
        dayPicker = view.findViewById<NumberPicker>(R.id.dayPicker).apply {
            minValue = 1
            // The starting bound follows the parsed month; for example, February 2024 gives 29.
            maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            value = calendar[Calendar.DAY_OF_MONTH]
        }

        // 实现动态更新每月天数的逻辑
        val updateDays: () -> Unit = {
            val year = yearPicker.value
            val month = monthPicker.value
            val day = dayPicker.value

            calendar.set(year, month - 1, 1)
            dayPicker.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

            if (day > dayPicker.maxValue) {
                // For example, moving from day 31 to April lowers the maximum to 30 and pulls the
                // day down with it.
                dayPicker.value = dayPicker.maxValue
            }
        }

        // Only year and month changes affect the month length, so the day picker has no listener.
        yearPicker.setOnValueChangedListener { _, _, _ -> updateDays() }
        monthPicker.setOnValueChangedListener { _, _, _ -> updateDays() }
    }
}
