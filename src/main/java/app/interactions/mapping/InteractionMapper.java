/*
 * Turns a possibly null InteractionDto into an InteractionModel, replacing each missing string
 * with "" and each missing float with 0. It also reads the shared database's interactions_status
 * table to attach the stored interacted value for the same interaction id. Position and size DTOs
 * are translated enum by enum into the bounds types, with fixed defaults for missing parts. A null
 * DTO gives null, and the model's bounds are null when the DTO carries none. The class is abstract
 * with one static method, so callers use it without an instance.
 */
package app.interactions.mapping;

import app.sorting.UnexpectedResultException;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.y_2;

import app.util2.CtaStyleUtils;

import com.ixsafen.fenrinex.database.BlazeDatabase;
import com.ixsafen.fenrinex.interactions.models.dto.InteractionBoundsDto;
import com.ixsafen.fenrinex.interactions.models.dto.InteractionDto;
import com.ixsafen.fenrinex.interactions.models.dto.InteractionObjectXPositionDto;
import com.ixsafen.fenrinex.interactions.models.dto.InteractionObjectYPositionDto;
import com.ixsafen.fenrinex.interactions.models.dto.InteractionPositionDto;
import com.ixsafen.fenrinex.interactions.models.dto.InteractionRelativeToDto;
import com.ixsafen.fenrinex.interactions.models.dto.InteractionSizeDto;
import com.ixsafen.fenrinex.interactions.models.ui.InteractionModel;
import com.ixsafen.fenrinex.style.shared.models.BlazeDp;
import com.ixsafen.fenrinex.style.shared.models.BlazeObjectXPosition;
import com.ixsafen.fenrinex.style.shared.models.BlazeObjectYPosition;

import interactions.status.InteractionStatusDao;
import interactions.status.InteractionStatusDaoImpl;

import interactions.bounds.InteractionBounds;
import interactions.bounds.InteractionPosition;
import interactions.bounds.InteractionRelativeTo;
import interactions.bounds.InteractionSize;

/**
 * Holds only a static mapper and keeps no state between calls.
 */
public abstract class InteractionMapper {

    /**
     * Does a blocking database read on the calling thread while mapping. It throws
     * UnexpectedResultException(11) if an enum value reaches a switch that has no case for it.
     */
    public static final InteractionModel toInteractionModel(InteractionDto interactionDto) {

        // Declared outside the null check so that a missing relative width stays 0.0f.
        float relativeWidthValue = 0.0f;
        // A boxed zero used for both ratios when the bounds carry no size.
        Float zeroRatio = 0.0f;

        if (interactionDto != null) {
            String id = interactionDto.getId();
            if (id == null) {
                id = "";
            }

            String type = interactionDto.getType();
            if (type == null) {
                type = "";
            }

            String htmlUrl = interactionDto.getHtmlUrl();
            if (htmlUrl == null) {
                htmlUrl = "";
            }

            // Missing offsets and relative sizes become 0.0f, so the model never holds a null for
            // these floats.
            Float topOffset = interactionDto.getTopOffset();
            float topOffsetValue = topOffset != null ? topOffset.floatValue() : 0.0f;
            Float startOffset = interactionDto.getStartOffset();
            float startOffsetValue = startOffset != null ? startOffset.floatValue() : 0.0f;

            Float relativeHeight = interactionDto.getRelativeHeight();
            float relativeHeightValue = relativeHeight != null ? relativeHeight.floatValue() : 0.0f;

            Float relativeWidth = interactionDto.getRelativeWidth();
            if (relativeWidth != null) {
                relativeWidthValue = relativeWidth.floatValue();
            }

            String designOverrides = interactionDto.getDesignOverrides();
            if (designOverrides == null) {
                designOverrides = "";
            }
            String initData = interactionDto.getInitData();
            if (initData == null) {
                initData = "";
            }
            // When there is no database instance or no DAO, no query runs and interactedValue is
            // null.
            BlazeDatabase companion = BlazeDatabase.Companion.instance();

            // Look up the stored interacted value for this interaction, if any
            InteractionStatusDao interactionStatusDao;
            String interactedValue;
            // The DAO is assigned inside the condition, so it is non-null whenever the query
            // branch runs.
            if (companion != null && (interactionStatusDao = companion.getInteractionStatusDao()) != null) {
                String statusId = interactionDto.getId();
                // A null id is bound as "", the same value the model gets as its id, so the lookup
                // key matches the returned model.
                String interactionId = statusId == null ? "" : statusId;
                // The cast reaches the implementation's db field; any other InteractionStatusDao
                // implementation would throw ClassCastException here.
                RoomDatabase db = ((InteractionStatusDaoImpl) interactionStatusDao).db;
                // The SQL has exactly one placeholder, and the next line binds the interaction id
                // to it.
                y_2 query = y_2.r(1, "SELECT interacted_value FROM interactions_status WHERE interaction_id == ?");
                query.c0(1, interactionId);
                // Room's guard against running this blocking read inside a suspending transaction.
                db.assertNotSuspendingTransaction();
                Cursor cursor = CtaStyleUtils.query(db, query, false);
                try {
                    // Only the first row is read; no rows and a SQL NULL column both give null.
                    interactedValue = cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
                } finally {
                    // The cursor is closed in the finally block, so it is released even if reading
                    // the column throws.
                    cursor.close();
                    query.Z();
                }
            } else {
                interactedValue = null;
            }

            // Absent bounds make the whole bounds field null; defaults are used only when bounds
            // exist but lack a position or size.
            InteractionBoundsDto interactionBoundsDto = interactionDto.getBounds();
            InteractionBounds interactionBounds;
            if (interactionBoundsDto != null) {
                InteractionPositionDto positionDto = interactionBoundsDto.getPosition();
                InteractionPosition position2;
                if (positionDto != null) {
                    InteractionObjectXPositionDto xPositionDto = positionDto.getXPosition();
                    BlazeObjectXPosition xPosition;
                    if (xPositionDto != null) {
                        // Each DTO constant maps to the BlazeObjectXPosition constant with the
                        // same name.
                        switch (xPositionDto) {
                            case START_TO_START:
                                xPosition = BlazeObjectXPosition.START_TO_START;
                                break;
                            case START_TO_END:
                                xPosition = BlazeObjectXPosition.START_TO_END;
                                break;
                            case END_TO_START:
                                xPosition = BlazeObjectXPosition.END_TO_START;
                                break;
                            case END_TO_END:
                                xPosition = BlazeObjectXPosition.END_TO_END;
                                break;
                            case CENTER_X:
                                xPosition = BlazeObjectXPosition.CENTER_X;
                                break;
                            case CENTER_TO_START:
                                xPosition = BlazeObjectXPosition.CENTER_TO_START;
                                break;
                            case CENTER_TO_END:
                                xPosition = BlazeObjectXPosition.CENTER_TO_END;
                                break;
                            default:
                                throw new UnexpectedResultException(11);
                        }
                        if (xPosition == null) {
                            xPosition = BlazeObjectXPosition.START_TO_START;
                        }
                    } else {
                        // A missing horizontal anchor defaults to START_TO_START.
                        xPosition = BlazeObjectXPosition.START_TO_START;
                    }

                    Integer xOffset2 = positionDto.getXOffset();
                    BlazeDp xOffset;
                    // The offset is unboxed and wrapped as dp, so 12 becomes BlazeDp(12) and a
                    // missing offset becomes BlazeDp(0).
                    if (xOffset2 != null) {
                        int intValue = xOffset2;
                        xOffset = new BlazeDp(intValue);
                    } else {
                        xOffset = new BlazeDp(0);
                    }

                    InteractionRelativeToDto xRelativeToDto = positionDto.getXRelativeTo();
                    InteractionRelativeTo xRelativeTo;
                    if (xRelativeToDto != null) {
                        // PLAYER and SCREEN map one to one; any other constant throws.
                        switch (xRelativeToDto) {
                            case PLAYER:
                                xRelativeTo = InteractionRelativeTo.PLAYER;
                                break;
                            case SCREEN:
                                xRelativeTo = InteractionRelativeTo.SCREEN;
                                break;
                            default:
                                throw new UnexpectedResultException(11);
                        }
                    } else {
                        // A missing reference frame defaults to SCREEN, on both axes.
                        xRelativeTo = InteractionRelativeTo.SCREEN;
                    }

                    InteractionObjectYPositionDto yPositionDto = positionDto.getYPosition();
                    BlazeObjectYPosition yPosition;
                    if (yPositionDto != null) {
                        // Each DTO constant maps to the BlazeObjectYPosition constant with the
                        // same name.
                        switch (yPositionDto) {
                            case BOTTOM_TO_TOP:
                                yPosition = BlazeObjectYPosition.BOTTOM_TO_TOP;
                                break;
                            case TOP_TO_TOP:
                                yPosition = BlazeObjectYPosition.TOP_TO_TOP;
                                break;
                            case BOTTOM_TO_BOTTOM:
                                yPosition = BlazeObjectYPosition.BOTTOM_TO_BOTTOM;
                                break;
                            case TOP_TO_BOTTOM:
                                yPosition = BlazeObjectYPosition.TOP_TO_BOTTOM;
                                break;
                            case CENTER_TO_TOP:
                                yPosition = BlazeObjectYPosition.CENTER_TO_TOP;
                                break;
                            case CENTER_Y:
                                yPosition = BlazeObjectYPosition.CENTER_Y;
                                break;
                            case CENTER_TO_BOTTOM:
                                yPosition = BlazeObjectYPosition.CENTER_TO_BOTTOM;
                                break;
                            default:
                                throw new UnexpectedResultException(11);
                        }
                        if (yPosition == null) {
                            yPosition = BlazeObjectYPosition.TOP_TO_TOP;
                        }
                    } else {
                        // A missing vertical anchor defaults to TOP_TO_TOP.
                        yPosition = BlazeObjectYPosition.TOP_TO_TOP;
                    }
                    Integer yOffset2 = positionDto.getYOffset();
                    BlazeDp yOffset;
                    // Same unboxing as the x offset: a missing value gives BlazeDp(0).
                    if (yOffset2 != null) {
                        int intValue2 = yOffset2;
                        yOffset = new BlazeDp(intValue2);
                    } else {
                        yOffset = new BlazeDp(0);
                    }
                    InteractionRelativeToDto yRelativeToDto = positionDto.getYRelativeTo();
                    InteractionRelativeTo yRelativeTo;
                    if (yRelativeToDto != null) {
                        switch (yRelativeToDto) {
                            case PLAYER:
                                yRelativeTo = InteractionRelativeTo.PLAYER;
                                break;
                            case SCREEN:
                                yRelativeTo = InteractionRelativeTo.SCREEN;
                                break;
                            default:
                                throw new UnexpectedResultException(11);
                        }
                    } else {
                        yRelativeTo = InteractionRelativeTo.SCREEN;
                    }
                    // Arguments run x anchor, x offset, x frame, then the same three for y.
                    position2 = new InteractionPosition(xPosition, xOffset, xRelativeTo, yPosition, yOffset, yRelativeTo);
                } else {
                    // With no position at all, the model gets start-to-start and top-to-top at
                    // zero offsets. xRelativeTo is passed for both frames, so both are SCREEN.
                    BlazeObjectXPosition xPosition = BlazeObjectXPosition.START_TO_START;
                    BlazeDp xOffset = new BlazeDp(0);
                    InteractionRelativeTo xRelativeTo = InteractionRelativeTo.SCREEN;
                    BlazeObjectYPosition yPosition = BlazeObjectYPosition.TOP_TO_TOP;
                    BlazeDp yOffset = new BlazeDp(0);
                    position2 = new InteractionPosition(xPosition, xOffset, xRelativeTo, yPosition, yOffset, xRelativeTo);
                }

                InteractionSizeDto sizeDto = interactionBoundsDto.getSize();
                InteractionSize interactionSize;
                if (sizeDto != null) {
                    // The ratios are passed through unchanged and may stay null, unlike the
                    // top-level floats, which default to 0.
                    Float widthRatio = sizeDto.getWidthRatio();
                    Float heightRatio = sizeDto.getHeightRatio();
                    Integer absoluteWidth = sizeDto.getAbsoluteWidth();
                    BlazeDp width;
                    // A missing absolute width or height stays null here, not 0dp, so a partial
                    // size differs from a missing one.
                    if (absoluteWidth != null) {
                        int intValue3 = absoluteWidth;
                        width = new BlazeDp(intValue3);
                    } else {
                        width = null;
                    }
                    Integer absoluteHeight = sizeDto.getAbsoluteHeight();
                    BlazeDp height;
                    if (absoluteHeight != null) {
                        int intValue4 = absoluteHeight;
                        height = new BlazeDp(intValue4);
                    } else {
                        height = null;
                    }
                    interactionSize = new InteractionSize(widthRatio, heightRatio, width, height);
                } else {
                    // A wholly missing size becomes zero ratios and zero dp on both axes.
                    BlazeDp width = new BlazeDp(0);
                    BlazeDp height = new BlazeDp(0);
                    interactionSize = new InteractionSize(zeroRatio, zeroRatio, width, height);
                }
                interactionBounds = new InteractionBounds(position2, interactionSize);
            } else {
                interactionBounds = null;
            }

            // A missing enrichment URL becomes "", like the other strings.
            String clientEnrichmentUrl = interactionDto.getClientEnrichmentUrl();
            String enrichmentUrl = clientEnrichmentUrl == null ? "" : clientEnrichmentUrl;

            // Puts every defaulted value into the model; interactedValue and interactionBounds may
            // be null.
            return new InteractionModel(id, type, htmlUrl, topOffsetValue, startOffsetValue, relativeHeightValue, relativeWidthValue, designOverrides, initData, interactedValue, interactionBounds, enrichmentUrl);
        }
        // Reached only when the input DTO is null.
        return null;
    }
}
