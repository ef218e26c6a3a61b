/*
 * A Gson type token for a list of routine shortcut items.
 */
package com.zalmenex.japa.activities

import com.zalmenex.japa.utils.Models
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ItemsTypeToken : TypeToken<ArrayList<Models.RoutineShortcutListModel.DetailsModel.ItemsModel>>()
