/*
 * Lists proxy locations from MainActivity.getItemsValue() in a RecyclerView and lets the user pick
 * one. The chosen Item goes into the companion LiveData selectedItemLiveData, which the adapter
 * also reads to mark the selected row. MainActivity.speedMode is then set to SpeedMode.NormalForce
 * and the screen closes. resolveFlagIcon sets an Item's flag drawable from its name.
 */
package com.altevio.fast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityProxyListBinding
import app.databinding.ItemProxyBinding

class ProxyListActivity : AppCompatActivity() {
    class Item(
        @Keep
        private val itemS: String? = null,
        @Keep
        private val localS: String = "",
        @Keep
        private val netIP: String = "",
    ) {
        /**
         * Stays the automatic icon until resolveFlagIcon assigns a flag.
         */
        var iconRes: Int = R.drawable.main_auto
        val name
            get() = itemS
        val localName
            get() = localS
        val netIp
            get() = netIP
        var profileId = 0L
    }

    inner class ItemAdapter(private val listener: (Item) -> Unit) :
        RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        private var items = ArrayList<Item>()

        /**
         * Replaces the list reference without notifying the adapter, so it must be called before
         * the adapter is attached to the RecyclerView, as onCreate does.
         */
        fun setItems(d: ArrayList<Item>) {
            items = d
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val b = holder.binding

            // A null entry stands for the automatic ("smart") location
            when (val item = items[position]) {
                null -> {
                    b.flagImage.setImageResource(R.drawable.main_icon_auto)
                    b.nameText.text = getString(R.string.smart_location)
                    b.localText.text = ""
                    if (selectedItemLiveData.value == item) {
                        b.selectedIcon.visibility = View.VISIBLE
                    } else {
                        b.selectedIcon.visibility = View.INVISIBLE
                    }
                    b.statusImage.setImageResource(R.drawable.list_auto)
                    b.root.setOnClickListener { listener(item) }
                }

                else -> {
                    b.flagImage.setImageResource(item.iconRes)
                    b.nameText.text = item.name
                    b.localText.text = item.localName

                    // Item is not a data class, so == compares identity. A row shows as selected
                    // only when it is the same instance stored in selectedItemLiveData.
                    if (selectedItemLiveData.value == item) {
                        b.statusImage.setImageResource(R.drawable.list_green)
                        b.selectedIcon.visibility = View.VISIBLE
                    } else {
                        b.statusImage.setImageResource(R.drawable.list_black)
                        b.selectedIcon.visibility = View.INVISIBLE
                    }
                    b.root.setOnClickListener { listener(item) }
                }
            }
        }

        /**
         * attachToRoot is false because RecyclerView adds the row view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_proxy, parent, false)
            return ItemViewHolder(itemView)
        }

        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val binding: ItemProxyBinding = ItemProxyBinding.bind(itemView)
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    companion object {
        /**
         * Lives in the companion, so the selection outlives this activity and can still be read
         * after finish. It starts with no value.
         */
        val selectedItemLiveData = MutableLiveData<Item>()

        fun resolveFlagIcon(item: Item): Item {
            // Matches the exact name string. For example, "Japan" gives space_item_japan, while
            // any other name, including a null one, falls back to main_icon_auto. The item is
            // changed in place, and the same instance is returned.
            item.iconRes = when (item.name) {
                "United States" -> R.drawable.space_item_us
                "United Kingdom" -> R.drawable.space_item_uk
                "Australia" -> R.drawable.space_item_australia
                "Japan" -> R.drawable.space_item_japan
                "Canada" -> R.drawable.space_item_canada
                "France" -> R.drawable.space_item_france
                else -> R.drawable.main_icon_auto
            }
            return item
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityProxyListBinding.inflate(layoutInflater)
        // Lets the list layout extend behind the navigation bar.
        binding.layoutList.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        setContentView(binding.root)

        binding.buttonSetting.setOnClickListener { onCloseClicked(it) }

        // Both shared values are set before finish, so they already hold the new choice when the
        // screen closes.
        val adapter = ItemAdapter {
            selectedItemLiveData.value = it
            MainActivity.speedMode.value = SpeedMode.NormalForce
            finish()
        }
        adapter.setItems(MainActivity.getItemsValue())
        binding.list.adapter = adapter
    }
}
