/*
 * An empty view model that gives ItsMatchActivity its view model type.
 */
package com.welvenix.ui.itsMatch

import com.welvenix.base.BaseViewModel

class ItsMatchViewModel: BaseViewModel(){
}
