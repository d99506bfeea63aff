/*
 * Turns a list of timetable day objects into ViewPager pages, one page per CustomObject in list
 * order. For each page, instantiateItem inflates item_layout and finds the weekday list that
 * matches the object's day_name. It then calls ui_design once per period, and each call appends a
 * block of views to the page's main_layout. The back and next buttons on a page move the pager one
 * step from the position that page was built for. The inflated root view is both added to the
 * container and returned as the page key, and destroyItem removes that same view.
 */
package com.garnedor.intellinectsschool.intellitestschool.timetable.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garnedor.intellinectsschool.intellitestschool.Parent.support.WebViewActivity
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.timetable.model.CustomObject

/**
 * The adapter keeps references to the caller's context, item list and pager. It reads the list on
 * every getCount and instantiateItem, so changes to the list show up only when the pager asks for
 * pages again.
 */
class Timetable_PagerAdapter(internal var context: Context, internal var items: List<CustomObject>, var view_pager: ViewPager) : PagerAdapter() {
    /**
     * Assigned once in init from the context's layout inflater service and reused for every page.
     */
    internal var inflater: LayoutInflater

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key returned by instantiateItem is the page's root view itself, so matching is done
        // by reference identity.
        return view === `object` as LinearLayout
    }

    override fun getCount(): Int {
        // One page per day object; an empty list gives a pager with no pages.
        return items.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // Inflated without attaching so the container does not add it twice; it is added
        // explicitly just before returning.
        val view: View = inflater.inflate(R.layout.item_layout, container, false)
        val main_layout: LinearLayout = view.findViewById(R.id.main_layout)
        val btn_back: ImageButton = view.findViewById(R.id.btn_back)
        val btn_next: ImageButton = view.findViewById(R.id.btn_next)
        val day_name: TextView = view.findViewById(R.id.txt_day_name)


        // The listeners capture this page's position. On page 0 the back button requests item -1,
        // which ViewPager clamps to 0, and next on the last page is clamped to the last index.
        btn_back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                view_pager.currentItem = position - 1

            }
        })
        btn_next.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                view_pager.currentItem = position + 1
            }
        })
        // The day object for this page; the day_name checks below decide which of its weekday
        // lists is rendered.
        val obj: CustomObject =items[position]

        // The match is exact and case-sensitive. A name such as "monday" matches none of the six
        // branches, so the header keeps its layout default and no period rows are added. Each
        // branch dereferences its own list with !!, so a null list for the matched day throws.
        if (obj.day_name.equals("Monday")) {
            day_name.text = obj.day_name

            lateinit var layyy :Array<LinearLayout?>
           layyy = arrayOfNulls<LinearLayout>(obj.monday_list!!.size)
            for (i in 0 until obj.monday_list!!.size) {

                // Each field goes through toString(), so a null field becomes the four-character
                // text "null". ui_design relies on this when it checks whether a link is present.
                val stat_time = obj.monday_list!!.get(i).startTime.toString()
                val subject_name = obj.monday_list!!.get(i).subjectName.toString()

                val teacher_name = obj.monday_list!!.get(i).teacherName.toString()
                val link = obj.monday_list!!.get(i).link1.toString()
                val link2 = obj.monday_list!!.get(i).link2.toString()

                // Periods are appended in list order, so the on-screen order is the list's order.
                ui_design(stat_time,subject_name,teacher_name,link,link2,main_layout,i,layyy[i])


            }

        }
        // Same steps as the Monday branch, reading tuesday_list.
        if (obj.day_name.equals("Tuesday")) {
            day_name.text = obj.day_name
            lateinit var layyy :Array<LinearLayout?>
            layyy = arrayOfNulls<LinearLayout>(obj.tuesday_list!!.size)

            for (i in 0 until obj.tuesday_list!!.size) {

                val stat_time = obj.tuesday_list!!.get(i).startTime.toString()
                val subject_name = obj.tuesday_list!!.get(i).subjectName.toString()

                val teacher_name = obj.tuesday_list!!.get(i).teacherName.toString()
                val link = obj.tuesday_list!!.get(i).link1.toString()
                val link2 = obj.tuesday_list!!.get(i).link2.toString()

                ui_design(stat_time,subject_name,teacher_name,link,link2,main_layout,i,layyy[i])

            }

        }

        // Same steps, reading wenesday_list.
        if (obj.day_name.equals("Wednesday")) {
            day_name.text = obj.day_name
            lateinit var layyy :Array<LinearLayout?>
            layyy = arrayOfNulls<LinearLayout>(obj.wenesday_list!!.size)

            for (i in 0 until obj.wenesday_list!!.size) {

                val stat_time = obj.wenesday_list!!.get(i).startTime.toString()
                val subject_name = obj.wenesday_list!!.get(i).subjectName.toString()

                val teacher_name = obj.wenesday_list!!.get(i).teacherName.toString()
                val link = obj.wenesday_list!!.get(i).link1.toString()
                val link2 = obj.wenesday_list!!.get(i).link2.toString()
                ui_design(stat_time,subject_name,teacher_name,link,link2,main_layout,i,layyy[i])


            }

        }

        // Same steps, reading thurday_list.
        if (obj.day_name.equals("Thursday")) {
            day_name.text = obj.day_name
            lateinit var layyy :Array<LinearLayout?>
            layyy = arrayOfNulls<LinearLayout>(obj.thurday_list!!.size)

            for (i in 0 until obj.thurday_list!!.size) {

                val stat_time = obj.thurday_list!!.get(i).startTime.toString()
                val subject_name = obj.thurday_list!!.get(i).subjectName.toString()

                val teacher_name = obj.thurday_list!!.get(i).teacherName.toString()
                val link = obj.thurday_list!!.get(i).link1.toString()
                val link2 = obj.thurday_list!!.get(i).link2.toString()
                ui_design(stat_time,subject_name,teacher_name,link,link2,main_layout,i,layyy[i])

            }

        }
        // Same steps, reading friday_list.
        if (obj.day_name.equals("Friday")) {
            day_name.text = obj.day_name
            lateinit var layyy :Array<LinearLayout?>
            layyy = arrayOfNulls<LinearLayout>(obj.friday_list!!.size)

            for (i in 0 until obj.friday_list!!.size) {

                val stat_time = obj.friday_list!!.get(i).startTime.toString()
                val subject_name = obj.friday_list!!.get(i).subjectName.toString()

                val teacher_name = obj.friday_list!!.get(i).teacherName.toString()
                val link = obj.friday_list!!.get(i).link1.toString()
                val link2 = obj.friday_list!!.get(i).link2.toString()


                ui_design(stat_time,subject_name,teacher_name,link,link2,main_layout,i,layyy[i])
            }

        }
        // Same steps, reading saturday_list.
        if (obj.day_name.equals("Saturday")) {
            day_name.text = obj.day_name
            lateinit var layyy :Array<LinearLayout?>
            layyy = arrayOfNulls<LinearLayout>(obj.saturday_list!!.size)

            for (i in 0 until obj.saturday_list!!.size) {

                val stat_time = obj.saturday_list!!.get(i).startTime.toString()
                val subject_name = obj.saturday_list!!.get(i).subjectName.toString()

                val teacher_name = obj.saturday_list!!.get(i).teacherName.toString()
                val link = obj.saturday_list!!.get(i).link1.toString()
                val link2 = obj.saturday_list!!.get(i).link2.toString()


                ui_design(stat_time,subject_name,teacher_name,link,link2,main_layout,i,layyy[i])

            }

        }

        (container as ViewPager).addView(view)

        // This returned view is the key that isViewFromObject and destroyItem later receive.
        return view
    }


    /**
     * Builds one period block as a vertical LinearLayout. The block holds a horizontal row with a
     * clock icon, start time, subject and teacher, then two optional link rows, then a one-pixel
     * divider. The finished block is appended to main_layout. Calling it several times stacks
     * blocks in call order.
     */
    fun ui_design(stat_time: String, subject_name: String, teacher_name: String,link:String,link2:String, main_layout: LinearLayout, i: Int,layyy: LinearLayout?) {

        var layy = LinearLayout(context)
        layy.orientation = LinearLayout.VERTICAL
        layy.setBackgroundColor(ContextCompat.getColor(context,R.color.hometoolbarcolor))
        var layy_params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
            ,LinearLayout.LayoutParams.WRAP_CONTENT)

        layy.layoutParams=layy_params


        var layy_hori = LinearLayout(context)
        layy_hori.setBackgroundColor(ContextCompat.getColor(context,R.color.hometoolbarcolor))
        layy_hori.orientation = LinearLayout.HORIZONTAL

        var h_params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
            ,LinearLayout.LayoutParams.WRAP_CONTENT)

        layy_hori.layoutParams=h_params

        var img_clock = ImageView(layy_hori.context)
        img_clock.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.clock))

        // Widths are zero, so each child's share of the row comes from its weight. The weights
        // 0.2, 0.3, 0.5 and 1.0 sum to 2.0, which gives the icon 10%, time 15%, subject 25% and
        // teacher 50% of the row width.
        var img_params = LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,0.2f)

        img_params.setMargins(2,5,0,0)
        img_params.gravity = Gravity.CENTER
        img_clock.layoutParams = img_params
        img_clock.setPadding(0,10,0,10)
        layy_hori.addView(img_clock)


        var tv_time = TextView(layy_hori.context)
        tv_time.text = stat_time
        var ttime_params= LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,0.3f)
        ttime_params.setMargins(5,10,5,10)

        tv_time.layoutParams = ttime_params
        tv_time.textSize=14f
        tv_time.setTextColor(ContextCompat.getColor(context,R.color.black))
        tv_time.setPadding(0,10,1,30)
        layy_hori.addView(tv_time)


        var tv_sub_name = TextView(layy_hori.context)
        tv_sub_name.text = subject_name
        var tsub_params= LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,0.5f)
        tsub_params.setMargins(5,10,5,10)
        tv_sub_name.layoutParams = tsub_params
        tv_sub_name.textSize = 14f
        tv_sub_name.textSize = 14f
        tv_sub_name.setTextColor(ContextCompat.getColor(context,R.color.black))
        tv_sub_name.setTypeface(null, Typeface.BOLD)
        tv_sub_name.setPadding(0,0,1,30)
        layy_hori.addView(tv_sub_name)


        var tv_teacher_name = TextView(layy_hori.context)
        tv_teacher_name.text = teacher_name
        var ttea_params= LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1.0f)
        ttea_params.setMargins(5,10,5,10)
        tv_teacher_name.setTypeface(null, Typeface.BOLD)

        tv_teacher_name.layoutParams = ttea_params
        tv_teacher_name.textSize=14f
        tv_teacher_name.setTextColor(ContextCompat.getColor(context,R.color.black))

        layy_hori.addView(tv_teacher_name)
        tv_teacher_name.setPadding(0,0,0,30)

        // The period row is added before any link rows, so it always sits at the top of the block.
        layy.addView(layy_hori)


        // Built for every period but only added to the block inside the link branch below.
        var hori2 = LinearLayout(context)
        hori2.setBackgroundColor(ContextCompat.getColor(context,R.color.hometoolbarcolor))
        hori2.orientation = LinearLayout.HORIZONTAL
        hori2.layoutParams = h_params



        // Only periods with a meeting link get the join rows and open the link on click
        if (!link.equals("null") && !link.isEmpty()){
            var tv_link1 = TextView(hori2.context)

            var tpara= LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT)
            tpara.setMargins(50,0,0,0)
            tv_link1.layoutParams = tpara
            tv_link1.textSize = 14f

            tv_link1.setPadding(10,0,0,10)

            tv_link1.setTextColor(Color.parseColor("#0000EE"))
            val ss= SpannableString("Click here to join meeting")
            var underlineSpan = UnderlineSpan()
            // The range 0 to 26 covers exactly the 26 characters of the label. If the label text
            // is changed, the end index must match its new length, or setSpan will throw for an
            // out-of-range end.
            ss.setSpan(underlineSpan,0,26,0)
            tv_link1.setText(ss)
            hori2.addView(tv_link1)


            var hori3 = LinearLayout(context)
            hori3.setBackgroundColor(ContextCompat.getColor(context,R.color.hometoolbarcolor))
            hori3.orientation = LinearLayout.HORIZONTAL
            hori3.layoutParams = h_params


            var tv_link2 = TextView(hori3.context)
            var tpara2= LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT)
            tpara2.setMargins(50,10,0,10)
            tv_link2.layoutParams = tpara2
            tv_link2.textSize = 14f
            tv_link2.setPadding(0,10,0,10)
            tv_link2.setTextColor(Color.parseColor("#0000EE"))

            // The second link is shown as plain text only when it is present and not the string
            // "null". Otherwise the row is still added, holding an empty TextView.
            if (!link2.equals("null") && !link2.isEmpty()) {
                tv_link2.text = link2
            }
            hori3.addView(tv_link2)

            layy.addView(hori2)
            layy.addView(hori3)

            // The whole block is clickable and opens WebViewActivity with the first link under the
            // extra key "URL". The second link is only displayed and is never opened.
            layy.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("URL", link)
                    context.startActivity(intent)

                }

            })
        }

        // The divider is added to every block whether or not it has links, so consecutive periods
        // are always separated by a one-pixel grey line.
        var m_vi3 = View (context)
        m_vi3.setLayoutParams(LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1))
        m_vi3.setBackgroundColor(Color.parseColor("#B3B3B3"))
        layy.addView(m_vi3)

        // Appending to main_layout means repeated instantiation of the same page view would stack
        // duplicate blocks. Each instantiateItem call inflates a fresh layout, so duplicates do
        // not build up.
        main_layout.addView(layy)
    }

}
