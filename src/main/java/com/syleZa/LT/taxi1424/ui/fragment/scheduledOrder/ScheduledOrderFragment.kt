/*
 * Lets the user choose a date and a time for a scheduled order with the material date and time
 * pickers, then hands both back through the view model's LiveData. Observers fill the local `date`
 * and `time` strings and their labels from the view model, and the picker callbacks overwrite
 * them. Confirm posts both strings only when both are set. Selectable times are whole multiples of
 * `scheduledOrderCreationPeriod` minutes, and on the current day they start at least 30 minutes
 * from now.
 */
package com.syleZa.LT.taxi1424.ui.fragment.scheduledOrder

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.databinding.FragmentScheduledOrderTimeBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.getInstance
import java.util.Locale

class ScheduledOrderFragment : BaseFragment<FragmentScheduledOrderTimeBinding>(),
    DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Holds the long date format, which `setDate` and `setTime` split on "-" and read as year,
     * month (1-based) and day at indices 0, 1 and 2.
     */
    private var date: String? = null
    private var shortDate: String? = null
    private var time: String? = null

    override fun layoutRes(): Int = R.layout.fragment_scheduled_order_time

    val viewModel by viewModel<ScheduledOrderViewModel>()
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentScheduledOrderTimeBinding.inflate(inflater, container, false)

    private fun openWebView(url: String) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    private var datePickerDialog = DatePickerDialog()
    private var timePickerDialog = TimePickerDialog()
    /**
     * Slot length in minutes, used until the observed setting delivers a value.
     */
    private var scheduledOrderCreationPeriod = 15

    companion object {
        const val MINUTES_IN_HOUR = 60
        const val MINUTES_IN_DAY = MINUTES_IN_HOUR * 24
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding ?: return


        trackOrderDate()
        trackOrderTime()
        trackPriorOrderCreationPeriod()
        setOnClickListeners()

        binding.confirm.confirmIcon.visibility = View.GONE
        binding.confirm.confirm.text = translation.getTranslation(R.string.confirm)
        binding.title.text = translation.getTranslation(R.string.plan_trip)
        binding.dateText.text = translation.getTranslation(R.string.day)
        binding.timeText.text = translation.getTranslation(R.string.time)
        binding.scheduledOrderInfo.text =
            Html.fromHtml(translation.getTranslation(R.string.scheduled_ordered_info))
    }

    private fun trackPriorOrderCreationPeriod() {
        // Null emissions are ignored, so the last known period, or the default 15, stays in use.
        viewModel.scheduledOrderCreationPeriod.observe(viewLifecycleOwner, {
            it?.let {
                scheduledOrderCreationPeriod = it
            }
        })
    }

    private fun trackOrderDate() {
        viewModel.orderScheduledDate.observe(viewLifecycleOwner, { it: String? ->
            val binding = binding  ?: return@observe
            it ?: return@observe
            // Only the text after the first hyphen is shown, which drops the leading year part.
            if (binding.dateText.text != it) {
                date = it
                binding.dateText.text = it.substring(it.indexOf("-") + 1)
            }
        })
    }

    private fun trackOrderTime() {
        viewModel.orderScheduledTime.observe(viewLifecycleOwner, {
            it ?: return@observe
            val binding = binding  ?: return@observe
            // Skips the update when the label already shows this value, so the local `time` is not
            // reset needlessly.
            if (binding.timeText.text != it) {
                time = it
                binding.timeText.text = it
            }
        })
    }

    private fun setOnClickListeners() {
        val b = binding ?: return
        b.dialogLayout.setOnClickListener { onDialogClick() }
        b.dateLayout.setOnClickListener { onDateLayoutClick() }
        b.timeLayout.setOnClickListener { onTimeLayoutClick() }
        b.confirmLayout.setOnClickListener { onConfirmLayoutClick() }
        b.scheduledOrderInfo.setOnClickListener{onScheduledOrderInfo()}
    }

    private fun onDialogClick() {
        // Posting NONE to the shared navigation LiveData leaves the secondary screen without the
        // user confirming a choice.
        viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.NONE)
    }

    private fun onDateLayoutClick() {
        setDate()
    }

    private fun onTimeLayoutClick() {
        setTime()
    }

    private fun onConfirmLayoutClick() {
        val b = binding ?: return
        // A missing date is flagged before a missing time, so only one field shakes per tap.
        // Values are posted only when both are set.
        when {
            date == null -> {
                b.dateLayout.shakeView()
            }
            time == null -> {
                b.timeLayout.shakeView()
            }
            else -> {
                viewModel.orderScheduledTime.postValue(time)
                viewModel.orderScheduledDate.postValue(date)
                viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.NONE)
            }
        }
    }

    private fun onScheduledOrderInfo(){
        openWebView("https://booking.example/rezervacija/")
    }

    private fun ConstraintLayout.shakeView() {
        // Plays a 700 ms shake animation on the layout of the missing field.
        YoYo.with(Techniques.Shake)
            .duration(700)
            .playOn(this)
    }

    /**
     * True when adding 30 minutes crosses midnight. At 23:40 the minute check gives 23 + 1 = 24,
     * so the result is true; at 23:20 it gives 23, so the result is false.
     */
    private fun isIn30MinutesNextDay(now: Calendar) =
        (now.get(Calendar.HOUR_OF_DAY) + if (isNextHourIn30Min(now)) 1 else 0) == 24

    /**
     * True once the minute is 30 or more, meaning now plus 30 minutes falls into the next hour.
     */
    private fun isNextHourIn30Min(now: Calendar) = now.get(Calendar.MINUTE) + 30 > 59

    private fun setDate() {
        val now = getInstance()
        val minDate = getInstance()
        // Near midnight the earliest bookable moment is tomorrow, so both the preselected day and
        // the minimum day move forward.
        if (isIn30MinutesNextDay(now)) {
            now.add(Calendar.DAY_OF_MONTH, 1)
            minDate.add(Calendar.DAY_OF_MONTH, 1)
        }

        val strDate = date?.split("-")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        // A previously chosen date is preselected, with its 1-based month converted to the
        // picker's 0-based month. Otherwise the preselected day is today, or tomorrow near
        // midnight.
        datePickerDialog = if (strDate != null) {
            DatePickerDialog.newInstance(
                this,
                strDate[0].toInt(),
                strDate[1].toInt() - 1,
                strDate[2].toInt()
            )
        } else {
            DatePickerDialog.newInstance(
                this@ScheduledOrderFragment,
                now[Calendar.YEAR],
                now[Calendar.MONTH],
                now[Calendar.DAY_OF_MONTH]
            )
        }

        datePickerDialog.minDate = minDate
        datePickerDialog.firstDayOfWeek = Calendar.MONDAY
        val maxDate = getInstance()
        // Dates can be picked up to one calendar month from today.
        maxDate.add(Calendar.MONTH, 1)
        datePickerDialog.maxDate = maxDate
        datePickerDialog.isThemeDark = false

        // The dialog is shown only while the fragment is attached, since it needs the activity and
        // the parent fragment manager.
        if (activity != null && isAdded) {
            datePickerDialog.accentColor =
                ContextCompat.getColor(requireActivity(), R.color.black)
            datePickerDialog.show(parentFragmentManager, "Date")
        }
    }

    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val binding = binding ?: return
        // The picker's month is 0-based, so 1 is added before formatting. The long string keeps
        // the year for later parsing, and the short one is only displayed.
        date = String.format(
            translation.getTranslation(R.string.date_long_format),
            year, monthOfYear + 1, dayOfMonth
        )
        shortDate = String.format(
            translation.getTranslation(R.string.date_short_format),
            monthOfYear + 1, dayOfMonth
        )
        binding.dateText.text = shortDate
    }

    private fun setTime() {
        var now = getInstance()
        // A stored time is parsed so the picker opens on it. A parse failure falls back to the
        // current time.
        if (time != null) {
            val dateFormat = SimpleDateFormat(
                translation.getTranslation(R.string.time_format_HHmm),
                Locale.ENGLISH
            )
            try {
                now.time = dateFormat.parse(time!!)
            } catch (e: ParseException) {
                now = getInstance()
                e.printStackTrace()
            }
        }

        timePickerDialog = TimePickerDialog.newInstance(
            this@ScheduledOrderFragment,
            now[Calendar.HOUR_OF_DAY],
            now[Calendar.MINUTE],
            true
        )
        // The earliest time below counts from the current time, not from the chosen one parsed
        // into now (a 1970-01-01 date that never matches today).
        now = getInstance()

        // On days other than today, slots are counted from midnight.
        var left = Timepoint(0, 0)

        // For the current day, the earliest selectable time is 30 minutes from now
        date?.split("-")?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.let {
            // Only the day and the month are compared, not the year.
            if (now[Calendar.DAY_OF_MONTH] == it[2].toInt() &&
                now[Calendar.MONTH] + 1 == it[1].toInt()
            ) {

                // This shifts now by 30 minutes. At 14:45 the result is hour 15, minute 15; at
                // 14:10 it is hour 14, minute 40.
                val hour = now[Calendar.HOUR_OF_DAY] + if (isNextHourIn30Min(now)) 1 else 0
                val minute = now[Calendar.MINUTE].let { if (isNextHourIn30Min(now)) it - 30 else it + 30 }
                left = Timepoint(hour, minute, 0)
            }
        }

        val nowInMinutes = left.hour * MINUTES_IN_HOUR + left.minute
        // The earliest allowed minute is turned into a slot index, and the next slot is taken.
        // With a 15-minute period and 15:15 (915 minutes), 915 / 15 + 1 = 62, so the first slot is
        // 930 minutes, which is 15:30. On other days the offset is 1, so 00:00 is not offered.
        val dates = getTimes(nowInMinutes / scheduledOrderCreationPeriod + 1)

        timePickerDialog.setSelectableTimes(dates)
        timePickerDialog.isThemeDark = false

        if (activity != null && isAdded) {
            timePickerDialog.accentColor =
                ContextCompat.getColor(requireActivity(), R.color.black)
            timePickerDialog.show(parentFragmentManager, "Time")
        }
    }

    override fun onTimeSet(
        view: TimePickerDialog?,
        hourOfDay: Int,
        minute: Int,
        second: Int
    ) {
        val binding = binding ?: return
        // Seconds from the picker are ignored; only hour and minute are formatted.
        time = String.format(
            translation.getTranslation(R.string.time_format),
            hourOfDay,
            minute
        )
        binding.timeText.text = time
    }

    // Builds the selectable time slots from the given slot index until the end of the day
    private fun getTimes(offset: Int): Array<Timepoint> {
        val timepoints = mutableListOf<Timepoint>()
        // Number of slots per day. With a period of 15 this is 1440 / 15 = 96, so the last slot is
        // index 95, which is 23:45. Integer division drops a partial slot at the end.
        val limit = MINUTES_IN_DAY / scheduledOrderCreationPeriod
        for (i in offset until limit) {
            val min = i * scheduledOrderCreationPeriod
            val hours = min / MINUTES_IN_HOUR
            // The remainder after whole hours gives the minute of the slot. For example, 930
            // minutes gives 15 hours and 30 minutes.
            val minutes = min - hours * MINUTES_IN_HOUR
            timepoints.add(
                Timepoint(
                    hours,
                    minutes
                )
            )
        }
        return timepoints.toTypedArray()
    }
}
