/*
 * Holds one type in two roles. Through getInstance and the no-argument constructor it is the
 * prescription draft: the complaint, diagnosis, investigation and drug sections are JSON arrays,
 * the follow-up plan comes from initDefaultVisitPlan or buildVisitPlan, and the frequent-item
 * fields start as empty lists. Through the int constructor the same Object fields hold Matrix
 * objects and a nine-float buffer instead. addAnimator then fills the remaining fields with
 * keyframes, which attachKeyframes, applyKeyframes, buildMatrix and buildMatrixAt read. Each
 * method casts fields to the types of its own role, so calling it on an instance of the other role
 * throws ClassCastException.
 */
package app.data;

import android.graphics.Matrix;
import android.graphics.PointF;

import app.response2.ResponseHandler;

import property.AnimationProperty;

import keyframe.Keyframe;
import keyframe.KeyframeSequence;
import keyframe.KeyframeTarget;
import keyframe.PathKeyframe;
import keyframe.ValueKeyframe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

import layer.CursorBase;

import value.FloatValue;
import value.ScaleValue;

public final class PrescriptionDraft {

    /**
     * Set lazily by getInstance. Because it is public and not final it can also be reassigned, and
     * getInstance then returns whatever it holds.
     */
    public static PrescriptionDraft instance;

    /**
     * Synchronized so that two threads making the first call at once still get a single instance.
     * The instance is built with the no-argument constructor, so it is in the draft role.
     */
    public static synchronized PrescriptionDraft getInstance(){
        if (PrescriptionDraft.instance == null){
            PrescriptionDraft.instance = new PrescriptionDraft();
        }

        
        return PrescriptionDraft.instance;
    }
    
    // Fields are shared between the visit plan JSON and the transform state, so they are held as Object.
    public Object testNames;
    public Object drugEntries;
    /**
     * Transform role: position keyframe holding a PointF. The TRANSLATE_X and TRANSLATE_Y branches
     * of addAnimator act only when this is a PathKeyframe.
     */
    public Object frequentComplaints;
    /**
     * Transform role: ScaleValue keyframe. buildMatrixAt raises its factors to the power of the
     * animation fraction.
     */
    public Object frequentDiagnoses;
    /**
     * Transform role: rotation in degrees, held either as a ValueKeyframe with a float value or as
     * a KeyframeSequence read through getFloatValue.
     */
    public Object frequentTests;
    /**
     * Transform role: pivot PointF. buildMatrix shifts by its negation, and buildMatrixAt rotates
     * around it.
     */
    public Object pdfBase64;
    /**
     * Transform role: the output Matrix that both builders reset and return, so a returned matrix
     * is overwritten by the next build.
     */
    public Object chiefComplaints;
    /**
     * Transform role: diagnoses, investigations and drugAdvice are scratch matrices for the skew
     * step of buildMatrix.
     */
    public Object diagnoses;
    public Object investigations;
    public Object drugAdvice;
    /**
     * Draft role: a one-element follow-up plan array. Transform role: the nine-float buffer that
     * buildMatrix fills before each setValues call.
     */
    public Object followUp;
    /**
     * Transform role: skew amount in degrees as a KeyframeSequence; frequencies holds the skew
     * axis angle in degrees.
     */
    public Object doses;
    public Object frequencies;
    /**
     * Transform role: opacity keyframe, which addAnimator starts at 100.
     */
    public Object frequentDrugs;

    /**
     * pdfBase64 is left null, and followUp ends up holding the default plan.
     */
    public PrescriptionDraft(){
        this.chiefComplaints = new JSONArray();
        this.diagnoses = new JSONArray();
        this.investigations = new JSONArray();
        this.drugAdvice = new JSONArray();
        this.followUp = new JSONArray();
        initDefaultVisitPlan();
        this.frequentComplaints = new ArrayList<>();
        this.frequentDiagnoses = new ArrayList<>();
        this.frequentTests = new ArrayList<>();
        this.frequentDrugs = new ArrayList<>();
        this.doses = new ArrayList<>();
        this.frequencies = new ArrayList<>();
        this.testNames = new ArrayList<>();
        this.drugEntries = new ArrayList<>();
    }
    
    /**
     * Passes the nine keyframe fields in a fixed order: seven as Keyframe, then the two skew
     * fields as KeyframeSequence. Casting null succeeds, so unset properties arrive at addKeyframe
     * as null, while the lists set by the no-argument constructor fail the cast.
     */
    public final void attachKeyframes(final CursorBase target) {
        target.addKeyframe((Keyframe) frequentDrugs);
        target.addKeyframe((Keyframe) testNames);
        target.addKeyframe((Keyframe) drugEntries);
        target.addKeyframe((Keyframe) pdfBase64);
        target.addKeyframe((Keyframe) frequentComplaints);
        target.addKeyframe((Keyframe) frequentDiagnoses);
        target.addKeyframe((Keyframe) frequentTests);
        target.addKeyframe((KeyframeSequence) doses);
        target.addKeyframe((KeyframeSequence) frequencies);
    }
    
    /**
     * Unlike attachKeyframes, this skips unset fields, so the target is registered only with
     * keyframes that already exist.
     */
    public final void applyKeyframes(final KeyframeTarget target) {
        if (frequentDrugs != null)
            ((Keyframe) frequentDrugs).addTarget(target);
        if (testNames != null)
            ((Keyframe) testNames).addTarget(target);
        if (drugEntries != null)
            ((Keyframe) drugEntries).addTarget(target);
        if (pdfBase64 != null)
            ((Keyframe) pdfBase64).addTarget(target);
        if (frequentComplaints != null)
            ((Keyframe) frequentComplaints).addTarget(target);
        if (frequentDiagnoses != null)
            ((Keyframe) frequentDiagnoses).addTarget(target);
        if (frequentTests != null)
            ((Keyframe) frequentTests).addTarget(target);
        if (doses != null)
            ((KeyframeSequence) doses).addTarget(target);
        if (frequencies != null)
            ((KeyframeSequence) frequencies).addTarget(target);
    }

    /**
     * Replaces followUp with one object holding endTreatment, progressNote and a one-element
     * Planned_Visit array. On JSONException the trace is printed and followUp stays an empty array.
     */
    public final void buildVisitPlan(String sosFirst, String date, String days, String endTreat, String progNote) {
        followUp = new JSONArray();
        try {
            JSONObject object = new JSONObject();
            // Uses the same keys as initDefaultVisitPlan, so buildVisitPlan("SOS", "", "", "0",
            // "") yields the same content as the default plan.
            object.put("plannedVisitSos", sosFirst);
            object.put("plannedVisitDate", date);
            object.put("plannedVisitDays", days);

            JSONArray array = new JSONArray();
            array.put(object);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("endTreatment", endTreat);
            jsonObject.put("progressNote", progNote);
            jsonObject.put("Planned_Visit", array);

            ((JSONArray) followUp).put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((JSONArray) followUp).toString();
    }

    /**
     * Returns true when the property was bound to target. PIVOT, TRANSLATE, SCALE, ROTATE and
     * OPACITY create a ValueKeyframe on first use and rebind its handler afterwards. ALPHA, COLOR,
     * SKEW and SKEW_ANGLE return false while their field is null and only rebind an existing one.
     * Example: with frequentTests null, ROTATE stores a ValueKeyframe starting at 0F and returns
     * true.
     */
    public final boolean addAnimator(final ResponseHandler target, final Object property) {
        // Properties are compared by identity, so only the AnimationProperty constants themselves
        // match.
        if (property == AnimationProperty.PIVOT) {
            if (pdfBase64 == null) {
                pdfBase64 = new ValueKeyframe(target, new PointF());
                return true;
            }
            ((Keyframe) pdfBase64).setHandler(target);
            return true;
        }
        else if (property == AnimationProperty.TRANSLATE) {
            if (frequentComplaints == null) {
                frequentComplaints = new ValueKeyframe(target, new PointF());
                return true;
            }
            ((Keyframe) frequentComplaints).setHandler(target);
            return true;
        }
        else if (property == AnimationProperty.TRANSLATE_X) {
            // When frequentComplaints is null or a plain ValueKeyframe, this branch falls through
            // to the final return false.
            if (frequentComplaints instanceof PathKeyframe) {
                final PathKeyframe path = (PathKeyframe) frequentComplaints;
                final ResponseHandler previous = path.xHandler;
                // The old handler's back-link is cleared first, so it no longer points at a path
                // it does not drive. The new handler is then linked both ways.
                if (previous != null) {
                    previous.keyframe = null;
                }
                path.xHandler = target;
                if (target != null) {
                    target.keyframe = path;
                }
                return true;
            }
        }
        else if (property == AnimationProperty.TRANSLATE_Y) {
            if (frequentComplaints instanceof PathKeyframe) {
                final PathKeyframe path = (PathKeyframe) frequentComplaints;
                final ResponseHandler previous = path.yHandler;
                if (previous != null) {
                    previous.keyframe = null;
                }
                path.yHandler = target;
                if (target != null) {
                    target.keyframe = path;
                }
                return true;
            }
        }
        else if (property == AnimationProperty.SCALE) {
            if (frequentDiagnoses == null) {
                frequentDiagnoses = new ValueKeyframe(target, new ScaleValue());
                return true;
            }
            ((Keyframe) frequentDiagnoses).setHandler(target);
            return true;
        }
        else if (property == AnimationProperty.ROTATE) {
            if (frequentTests == null) {
                frequentTests = new ValueKeyframe(target, 0F);
                return true;
            }
            ((Keyframe) frequentTests).setHandler(target);
            return true;
        }
        else if (property == AnimationProperty.OPACITY) {
            if (frequentDrugs == null) {
                frequentDrugs = new ValueKeyframe(target, 100);
                return true;
            }
            ((Keyframe) frequentDrugs).setHandler(target);
            return true;
        }
        else if (property == AnimationProperty.ALPHA) {
            if (testNames == null) {
                return false;
            }
            if (testNames == null) {
                testNames = new ValueKeyframe(target, 100);
                return true;
            }
            ((Keyframe) testNames).setHandler(target);
            return true;
        }
        else if (property == AnimationProperty.COLOR) {
            if (drugEntries == null) {
                return false;
            }
            if (drugEntries == null) {
                drugEntries = new ValueKeyframe(target, 100);
                return true;
            }
            ((Keyframe) drugEntries).setHandler(target);
            return true;
        }
        else if (property == AnimationProperty.SKEW) {
            if (doses == null) {
                return false;
            }
            if (doses == null) {
                doses = new KeyframeSequence(Collections.singletonList(new FloatValue(0F)));
            }
            ((KeyframeSequence) doses).setHandler(target);
            return true;
        }
        else {
            if (property == AnimationProperty.SKEW_ANGLE) {
                if (frequencies == null) {
                    return false;
                }
                if (frequencies == null) {
                    frequencies = new KeyframeSequence(Collections.singletonList(new FloatValue(0F)));
                }
                ((KeyframeSequence) frequencies).setHandler(target);
                return true;
            }
            return false;
        }
        // Reached only from the TRANSLATE_X or TRANSLATE_Y branch when no PathKeyframe is present.
        return false;
    }

    /**
     * The lists are left as they are; only the four sections and the follow-up plan are renewed.
     */
    public final void resetPrescription() {
        this.chiefComplaints = new JSONArray();
        this.diagnoses = new JSONArray();
        this.investigations = new JSONArray();
        this.drugAdvice = new JSONArray();
        initDefaultVisitPlan();
    }

    /**
     * Default plan: an SOS follow-up with empty date and days, endTreatment "0" and an empty
     * progress note, shaped as [{endTreatment, progressNote, Planned_Visit:[{plannedVisitSos,
     * plannedVisitDate, plannedVisitDays}]}].
     */
    public final void initDefaultVisitPlan(){
        followUp = new JSONArray();
        try {
            JSONObject object = new JSONObject();
            object.put("plannedVisitSos", "SOS");
            object.put("plannedVisitDate", "");
            object.put("plannedVisitDays", "");

            JSONArray array = new JSONArray();
            array.put(object);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("endTreatment", "0");
            jsonObject.put("progressNote", "");
            jsonObject.put("Planned_Visit", array);

            ((JSONArray) followUp).put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Zeroes the nine 3x3 entries. followUp must hold a float array of at least nine elements.
     */
    public final void clearMatrixValues() {
        for (int i = 0; i < 9; i++) {
            ((float[]) this.followUp)[i] = 0.0F;
        }
    }

    /**
     * Builds position * rotation * skew * scale * (-pivot) by prepending each step. A point is
     * therefore shifted by minus the pivot first, then scaled, skewed and rotated, and finally
     * moved by the position. Steps with identity values (zero offset, zero angle, unit scale) are
     * skipped. Example: with pivot (10,10), scale 2 and nothing else, (10,10) maps to (0,0) and
     * (20,10) maps to (20,0).
     */
    public final Matrix buildMatrix() {
        ((Matrix) this.chiefComplaints).reset();
        if (this.frequentComplaints != null) {
            final PointF pivFrame = (PointF)((Keyframe) this.frequentComplaints).getValue();
            if ((pivFrame.x != 0.0f || pivFrame.y != 0.0f)) {
                ((Matrix) this.chiefComplaints).preTranslate(pivFrame.x, pivFrame.y);
            }
        }
        if (this.frequentTests != null) {
            float rotAngle;
            if (this.frequentTests instanceof ValueKeyframe) {
                rotAngle = (float)((Keyframe) this.frequentTests).getValue();
            }
            else {
                rotAngle = ((KeyframeSequence)this.frequentTests).getFloatValue();
            }
            if (rotAngle != 0.0f) {
                ((Matrix) this.chiefComplaints).preRotate(rotAngle);
            }
        }
        if (this.doses != null) {
            // With a as the skew axis angle, angle = cos(90 - a) = sin(a) and unskewY = sin(90 -
            // a) = cos(a). Without an axis keyframe they default to 0 and 1, the same values a = 0
            // gives.
            final float angle = (this.frequencies == null) ? 0.0f : ((float)Math.cos(Math.toRadians(-((KeyframeSequence) this.frequencies).getFloatValue() + 90.0f)));
            final float unskewY = (this.frequencies == null) ? 1.0f : ((float)Math.sin(Math.toRadians(-((KeyframeSequence) this.frequencies).getFloatValue() + 90.0f)));
            // The shear factor is the tan of the skew in degrees: 45 gives 1, 0 gives 0, and
            // values near 90 grow without bound.
            final float dk = (float)Math.tan(Math.toRadians(((KeyframeSequence) this.doses).getFloatValue()));
            // One buffer feeds all three matrices, so it is cleared before each fill to keep the
            // previous matrix's entries out.
            this.clearMatrixValues();
            ((float[]) this.followUp)[0] = angle;
            ((float[]) this.followUp)[1] = unskewY;
            ((float[]) this.followUp)[3] = -unskewY;
            ((float[]) this.followUp)[4] = angle;
            ((float[]) this.followUp)[8] = 1.0f;
            ((Matrix) this.diagnoses).setValues((float[]) this.followUp);
            // Index 3 is the MSKEW_Y slot, so this matrix shears y by dk times x.
            this.clearMatrixValues();
            ((float[]) this.followUp)[0] = 1.0f;
            ((float[]) this.followUp)[3] = dk;
            ((float[]) this.followUp)[4] = 1.0f;
            ((float[]) this.followUp)[8] = 1.0f;
            ((Matrix) this.investigations).setValues((float[]) this.followUp);
            this.clearMatrixValues();
            ((float[]) this.followUp)[0] = angle;
            ((float[]) this.followUp)[1] = -unskewY;
            ((float[]) this.followUp)[3] = unskewY;
            ((float[]) this.followUp)[4] = angle;
            ((float[]) this.followUp)[8] = 1.0f;
            ((Matrix) this.drugAdvice).setValues((float[]) this.followUp);
            ((Matrix) this.investigations).preConcat((Matrix) this.diagnoses);
            ((Matrix) this.drugAdvice).preConcat((Matrix) this.investigations);
            ((Matrix) this.chiefComplaints).preConcat((Matrix) this.drugAdvice);
        }
        if (this.frequentDiagnoses != null) {
            final ScaleValue scale = (ScaleValue)((Keyframe) this.frequentDiagnoses).getValue();
            // Skipped at unit scale, since preScale(1, 1) would change nothing.
            if (scale.scaleX != 1.0f || scale.scaleY != 1.0f) {
                ((Matrix) this.chiefComplaints).preScale(scale.scaleX, scale.scaleY);
            }
        }
        if (this.pdfBase64 != null) {
            final PointF pivot = (PointF)((Keyframe) this.pdfBase64).getValue();
            if (pivot.x != 0.0f || pivot.y != 0.0f) {
                ((Matrix) this.chiefComplaints).preTranslate(-pivot.x, -pivot.y);
            }
        }
        return (Matrix) this.chiefComplaints;
    }

    /**
     * Interpolates from identity at animPercentage 0 to the full position, scale and rotation at
     * 1, and applies no skew or pivot shift. Translation and angle scale linearly, while the scale
     * factors are raised to the fraction. Example: position (100,40) with scale 4 at 0.5 gives
     * offset (50,20) and scale 2.
     */
    public final Matrix buildMatrixAt(final float animPercentage) {
        final PointF translate = (this.frequentComplaints == null) ? null : ((PointF)((Keyframe) this.frequentComplaints).getValue());
        final ScaleValue scale = (this.frequentDiagnoses == null) ? null : ((ScaleValue)((Keyframe) this.frequentDiagnoses).getValue());
        ((Matrix) this.chiefComplaints).reset();
        if (translate != null) {
            ((Matrix) this.chiefComplaints).preTranslate(translate.x * animPercentage, translate.y * animPercentage);
        }
        if (scale != null) {
            ((Matrix) this.chiefComplaints).preScale((float)Math.pow(scale.scaleX, animPercentage), (float)Math.pow(scale.scaleY, animPercentage));
        }
        if (this.frequentTests != null) {
            // The value is cast straight to float, so this needs a keyframe whose value is a
            // Float, whereas buildMatrix also accepts a KeyframeSequence.
            final float angle = (float)((Keyframe) this.frequentTests).getValue();
            // Rotation is about the pivot, or about the origin when no pivot keyframe exists.
            final PointF pivot = (this.pdfBase64 == null) ? null : ((PointF)((Keyframe) this.pdfBase64).getValue());
            ((Matrix) this.chiefComplaints).preRotate(angle * animPercentage, (pivot == null) ? 0.0f : pivot.x, (pivot == null) ? 0.0f : pivot.y);
        }
        return (Matrix) this.chiefComplaints;
    }

    /**
     * The transform state: no visit plan and no keyframes, only the matrices and the 3x3 value
     * buffer (followUp) that buildMatrix fills.
     */
    public PrescriptionDraft(int i) {
        this.chiefComplaints = new Matrix();
        this.diagnoses = new Matrix();
        this.investigations = new Matrix();
        this.drugAdvice = new Matrix();
        // Nine entries, in the row-major order Matrix.setValues expects.
        this.followUp = new float[9];
    }
}
