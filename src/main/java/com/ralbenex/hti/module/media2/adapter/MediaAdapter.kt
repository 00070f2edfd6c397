/*
 * A RecyclerView adapter that shows media items as thumbnail rows, loading remote items from their
 * path with Glide and local items from their file, then sizing each row to the loaded image.
 * Selection state is split between the adapter's isSelectionMode flag and each MediaInfo's
 * isChecked flag. Every mode change or toggle is reported through changeCallback. Callers enter
 * selection with setSelectionMode, change checks with row taps, setSelectAll or clearSelectAll,
 * and leave with setDefaultMode or reset. Outside selection mode, a row tap goes to the base
 * adapter's itemClickListener.
 */
package com.ralbenex.hti.module.media2.adapter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralbenex.hti.module.media2.MediaInfo
import com.ralbenex.hti.module.media2.MediaMode
import com.ralbenex.hti.module.media2.MediaType
import com.ralbenex.hti.module.media2.R
import com.ralbenex.hti.module.media2.databinding.MMediaItemMediaBinding
import com.ralbenex.hti.module.media2.helper.MediaHelper
import com.ralbenex.libs.ui.adapter.RecycleViewAdapter
import java.io.File

class MediaAdapter(
    private val mediaMode: MediaMode,
    private val mediaType: MediaType,
    private val changeCallback: (Status) -> Unit,
) : RecycleViewAdapter<MMediaItemMediaBinding, MediaInfo>() {

    /**
     * Events sent to changeCallback. Selected carries the number of checked items at that moment,
     * and Reload is sent only by reset, right after Default.
     */
    sealed class Status {
        data object Default : Status()
        data object Reload : Status()
        data class Selection(val type: SelectionType) : Status()
        data class Selected(val size: Int) : Status()
    }

    sealed class SelectionType {
        data object All : SelectionType()
        data object Share : SelectionType()
        data object Delete : SelectionType()
    }

    /**
     * Controls whether rows show checkboxes and whether a tap toggles a check or opens the item.
     * It can only become true when dataList is non-empty at the time setSelectionMode runs.
     */
    var isSelectionMode = false
        private set
    /**
     * Records which action the current selection is for, so callers can read it. Binding never
     * looks at it.
     */
    var currSelectionType: SelectionType = SelectionType.All
        private set

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder<MMediaItemMediaBinding> {
        return ViewHolder(MMediaItemMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Filters the whole list on every read, so the count is always current but costs a full pass.
     */
    val selectedSize get() = selectedFile().size

    fun selectedFile(): List<MediaInfo> {
        return dataList.filter { it.isChecked }
    }

    /**
     * Listeners receive Default from setDefaultMode first and Reload second, so the cleared state
     * is in place before they reload.
     */
    fun reset() {
        setDefaultMode()
        changeCallback(Status.Reload)
    }

    /**
     * Flips one item and reports the new total before redrawing that row. For example, with 2
     * items checked, tapping an unchecked row sends Selected(3).
     */
    private fun setSelected(position: Int) {
        dataList[position].isChecked = !dataList[position].isChecked
        changeCallback(Status.Selected(selectedSize))
        notifyItemChanged(position)
    }

    /**
     * Does nothing outside selection mode or on an empty list, so no Selected event is sent in
     * those cases.
     */
    fun setSelectAll() {
        if (isSelectionMode && dataList.isNotEmpty()) {
            dataList.forEach { it.isChecked = true }
            changeCallback(Status.Selected(selectedSize))
            notifyDataSetChanged()
        }
    }

    fun clearSelectAll() {
        if (isSelectionMode && dataList.isNotEmpty()) {
            dataList.forEach { it.isChecked = false }
            // The count is passed as 0 directly because every item was just unchecked.
            changeCallback(Status.Selected(0))
            notifyDataSetChanged()
        }
    }

    /**
     * Clears all checks, so leaving selection mode never carries a count over to the next
     * selection.
     */
    fun setDefaultMode() {
        isSelectionMode = false
        dataList.forEach { it.isChecked = false }
        notifyDataSetChanged()
        changeCallback(Status.Default)
    }

    fun setSelectionMode(type: SelectionType) {
        // On an empty list the mode stays off and the code falls through to setDefaultMode, which
        // sends Default instead of Selection. Checks are not cleared here, so switching the type
        // while already selecting keeps the current count in the Selected event.
        isSelectionMode = dataList.isNotEmpty()
        currSelectionType = type
        notifyDataSetChanged()
        if (!isSelectionMode) {
            setDefaultMode()
            return
        }
        changeCallback(Status.Selection(type))
        changeCallback(Status.Selected(selectedSize))
    }

    override fun onBindViewHolder(
        holder: ViewHolder<MMediaItemMediaBinding>,
        position: Int,
        binding: MMediaItemMediaBinding,
        bean: MediaInfo
    ) {

        // The checkbox state is only written while it is visible. A hidden checkbox may hold a
        // stale value, but rows are rebound before it is shown again.
        binding.checkbox.visibility = if (isSelectionMode) View.VISIBLE else View.GONE
        if (binding.checkbox.visibility == View.VISIBLE) {
            binding.checkbox.isChecked = bean.isChecked
        }

        // The play icon appears only when the type string is exactly "VIDEO".
        binding.iconPlay.visibility = if (bean.type == "VIDEO") View.VISIBLE else View.GONE

        if (!bean.isLocal) {
            // 如果是加载网络图片的话
            val requestBuilder = Glide.with(binding.image)
                .load(bean.path)
                .placeholder(R.drawable.anim_loading)
                .error(R.drawable.module_media_ic_image_broken_24_black)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable?> {
                    //加载失败，若超过maxTime次，则不再继续去重新加载
                    var maxTime = 0
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // maxTime belongs to this listener instance, which is created once per
                        // bind and reused by every retry. Failures 1 to 5 each schedule a retry
                        // and return true, which keeps the error drawable hidden. The sixth
                        // failure finds maxTime at 5, returns false, and lets Glide show the error
                        // drawable.
                        return if (maxTime < 5) {
                            // Handler() binds to the looper of the thread running this callback,
                            // so the retry is posted back to that same thread.
                            val handler = Handler()
                            // The new load is posted rather than started from inside the failure
                            // callback. It reuses the same target and this listener, so the retried
                            // image lands in the same ImageView and its failures count too. A row
                            // rebound to another item by then is left to that item's load.
                            handler.post {
                                // position is the value captured at bind time. adapterPosition
                                // returns -1 once the holder has no position, so that case also
                                // drops the retry.
                                if (holder.adapterPosition != position) return@post
                                //target里的view就是需要显示的imageView
                                val builder = Glide
                                    .with(binding.image)
                                    .load(bean.path)
                                    .error(R.drawable.module_media_ic_image_broken_24_black)
                                    .listener(this)
                                builder.into(target!!)
                            }
                            maxTime++
                            true
                        } else { //若加载失败或者加载超出加载次数，则需要返回false，所以return false
                            //加载失败返回false则会显示error（）的图片
                            //加载成功返回false则会显示into()的图片
                            false
                        }
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Sets the row's layout size to the image's intrinsic pixel size. A
                        // dimension of 0 is left unchanged, so a 640x0 result sets only the width.
                        val imageHeight = resource!!.intrinsicHeight
                        val imageWidth = resource.intrinsicWidth
                        // 处理完成之后，返回false，让into逻辑进入Target的onResourceReady()方法
                        if (holder.itemView.layoutParams.height != imageHeight || holder.itemView.layoutParams.width != imageWidth) {
                            if (imageHeight != 0) {
                                holder.itemView.layoutParams.height = imageHeight
                            }
                            if (imageWidth != 0) {
                                holder.itemView.layoutParams.width = imageWidth
                            }
                            // Runs only when a dimension actually changed, so rebinding an image
                            // of the same size does not trigger a relayout.
                            holder.itemView.requestLayout()
                        }
                        return false
                    }
                })

            // Starting a new into() on this ImageView makes Glide cancel any earlier request still
            // running for it.
            requestBuilder.into(binding.image) //使用该控件加载图片

            // 如果网络资源已下载到本地，则显示下载的图标
            if (bean.type == "VIDEO") {
                // The download icon shows when a file with the item's name already exists in the
                // video folder, or in the image folder for other types. This file-system check
                // runs on every bind.
                binding.iconDownload.visibility =
                    if (File(MediaHelper.videoFolderAbsolutePath, bean.name).exists()) View.VISIBLE else View.GONE
            } else {
                binding.iconDownload.visibility =
                    if (File(MediaHelper.imageFolderAbsolutePath, bean.name).exists()) View.VISIBLE else View.GONE
            }

        } else {
            //如果是加载本地图片的话

            val requestBuilder = Glide.with(binding.image)
                .load(File(bean.localPath))
                .timeout(500)
                .placeholder(R.drawable.anim_loading)
                .error(R.drawable.module_media_ic_image_broken_24_black)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable?> {
                    // Local loads are never retried. Returning false lets Glide show the error
                    // drawable right away.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        e!!.printStackTrace()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        val imageHeight = resource!!.intrinsicHeight
                        val imageWidth = resource.intrinsicWidth
                        // 处理完成之后，返回false，让into逻辑进入Target的onResourceReady()方法
                        if (holder.itemView.layoutParams.height != imageHeight || holder.itemView.layoutParams.width != imageWidth) {
                            if (imageHeight != 0) {
                                holder.itemView.layoutParams.height = imageHeight
                            }
                            if (imageWidth != 0) {
                                holder.itemView.layoutParams.width = imageWidth
                            }
                            holder.itemView.requestLayout()
                        }
                        return false
                    }
                })
            requestBuilder.into(binding.image) //使用该控件加载图片

            // Local items already live on the device, so the download icon is always hidden for
            // them.
            binding.iconDownload.visibility = View.GONE
        }

        // The listener is replaced on each bind. In selection mode a tap toggles the check instead
        // of opening the item.
        binding.root.setOnClickListener {
            if (isSelectionMode) {
                setSelected(position)
            } else {
                itemClickListener?.onItemClick(position, bean)
            }
        }
    }

    /**
     * Scales the view to 70% around its center when checked, or from 70% back to full size when
     * unchecked. fillAfter keeps the end scale after the animation finishes.
     */
    private fun startAnimation(view: View, isChecked: Boolean) {
        val scaleAnimation = if (isChecked) {
            ScaleAnimation(
                1.0f, 0.7f, 1.0f, 0.7f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        } else {
            ScaleAnimation(
                0.7f, 1.0f, 0.7f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        }
        scaleAnimation.fillAfter = true
        view.startAnimation(scaleAnimation)
    }
}
