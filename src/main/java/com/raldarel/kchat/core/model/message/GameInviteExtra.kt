/*
 * Carries four nullable TextWord parts of a game invite on top of MessageExtra defaults.
 */
package com.raldarel.kchat.core.model.message

import com.raldarel.kchat.core.model.message.extra.TextWord

class GameInviteExtra(
        var background: TextWord?,
        var title: TextWord?,
        var content: TextWord?,
        var clickTip: TextWord?
) : MessageExtra()
