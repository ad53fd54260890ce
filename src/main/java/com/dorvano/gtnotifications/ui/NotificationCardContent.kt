/*
 * Draws one row for any NotificationModel: a fixed-size round dot filled with the model's colour,
 * then the message as the label and the formatted time as the value. The test tags carry the model
 * id, so UI tests can find one specific card. Padding and sizes come from dimension resources.
 */
package com.dorvano.gtnotifications.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import app.ui.components.TextModel
import app.ui.components.renderLabeledItem
import com.dorvano.hr.R
import datetime.formatDate
import ui.datepicker.NotificationModel

/**
 * The inside of a card for a NotificationModel (a notification, a calendar event, a home leave or
 * document request): a dot in its status colour, its text, and its time when it has one.
 */
@Composable
fun NotificationCardContent(notification: NotificationModel) {
    Row(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.padding_normal))
            .testTag("NOTIFICATION_CARD_${notification.id}"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clip comes before background in the chain, so the colour fills only the circle.
        Box(
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.padding_small))
                .size(dimensionResource(R.dimen.spacing_normal))
                .clip(CircleShape)
                .background(notification.color),
        )
        // A null date passes a null value to renderLabeledItem. Otherwise the time is shown as
        // two-digit day, short month name and 24-hour time.
        renderLabeledItem(
            label = TextModel(notification.message, "NOTIFICATION_MESSAGE"),
            value = notification.date?.let { TextModel(it.formatDate("dd MMM HH:mm"), "NOTIFICATION_DATE") },
        )
    }
}
