package timesheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.dimensionResource
import app.ui.components.PlainStatusBadgeView
import com.dorvano.hr.R
import timesheet.ui.HistoryBreakUiModel
import timesheet.ui.HistoryTimeUiModel

object TimesheetComposables {

    /**
     * Renders unless the low changed bits match the skip pattern while the composer is skipping.
     * In that case the whole group is skipped and nothing is redrawn.
     */
    val previewEmptyLambda = composableLambdaInstance(-1332929917, false) { composer: Composer, int: Int ->
        if (int and 0x0b != 0x02 || !composer.skipping) {
            TimesheetComposables2.showNotAvailable(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Emits one secondary text per item, in list order. An empty list emits nothing.
     */
    val dayItemsLambda = composableLambdaInstance(-673572346, false) {
            items: List<HistoryTimeUiModel>,
            composer: Composer,
            _: Int,
        ->
        items.map { item ->
            TimesheetComposables2.showSecondaryText(
                modifier = null,
                text = item.timeText.asString(composer),
                composer = composer,
                changed = 0,
                defaults = 1,
            )
        }
        // The list built by map is discarded, and the lambda must return Unit.
        Unit
    }

    val previewLambdaC = composableLambdaInstance(1882193772, false) { composer: Composer, int: Int ->
        if (int and 0x0b != 0x02 || !composer.skipping) {
            TimesheetComposables2.showNotAvailable(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Renders exactly like dayItemsLambda, under its own composition key.
     */
    val dayItemsAltLambda = composableLambdaInstance(-130340305, false) {
            items: List<HistoryTimeUiModel>,
            composer: Composer,
            _: Int,
        ->
        items.map { item ->
            TimesheetComposables2.showSecondaryText(
                modifier = null,
                text = item.timeText.asString(composer),
                composer = composer,
                changed = 0,
                defaults = 1,
            )
        }
        Unit
    }

    val previewLambdaE = composableLambdaInstance(-2109886133, false) { composer: Composer, int: Int ->
        if (int and 0x0b != 0x02 || !composer.skipping) {
            TimesheetComposables2.showNotAvailable(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * For each break, builds a full-width row padded vertically by spacing_line. The weighted text
     * takes the leftover width and the badge keeps its own size at the end.
     */
    val dayItemsWeightedLambda = composableLambdaInstance(172547086, false) {
            items: List<HistoryBreakUiModel>,
            composer: Composer,
            _: Int,
        ->
        items.map { item ->
            val rowModifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.spacing_line, composer))
            val verticalAlignment = Alignment.CenterVertically

            // Expanded Row holding the weighted text and the status badge
            composer.startReplaceableGroup(693286680)
            val measurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializer = modifierMaterializerOf(rowModifier)
            // Nodes can only be emitted through an Applier, so anything else stops here before a
            // node is created.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created; on recomposition the existing node in
            // this slot is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Measure policy and composition locals are set on the node before its modifier is
            // materialized.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            materializer(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            // Check of the inlined weight(1f)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight ${1.0f}; must be greater than zero")
            }
            // With fill set to true, the text takes all remaining width, which pushes the badge to
            // the row's end.
            TimesheetComposables2.showSecondaryText(
                modifier = Modifier.then(LayoutWeightElement(1.0f, true)),
                text = item.breakText.asString(composer),
                composer = composer,
                changed = 0,
                defaults = 0,
            )
            // The badge label is a composable lambda keyed here that captures this row's item.
            PlainStatusBadgeView(
                item.status.badgeStatus,
                R.dimen.spacing_medium,
                composableLambda(composer, -385560311, StatusBadgeLabel(item)),
                composer,
                384,
                0,
            )

            // Closes the node and groups in the reverse of the order they were opened.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        Unit
    }
}
