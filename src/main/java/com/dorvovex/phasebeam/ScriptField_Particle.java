/*
 * Mirrors a RenderScript array of particle structs in Java, each with a position, an x offset and
 * an adjust vector. Three copies are kept in step: the Item array, a FieldPacker byte image of the
 * whole allocation, and the allocation itself. Setters always update the Item array; when copyNow
 * is true they also update the packed image and the matching allocation slot. copyAll pushes the
 * whole packed image in one call.
 */
package com.dorvovex.phasebeam;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.FieldPacker;
import android.renderscript.Float3;
import android.renderscript.RSIllegalArgumentException;
import android.renderscript.RenderScript;
import android.renderscript.Script;
import android.renderscript.Type;

import java.lang.ref.WeakReference;

public class ScriptField_Particle extends Script.FieldBase {
  static public class Item {
      Float3 position = new Float3();
      float offsetX;
      Float3 adjust = new Float3();

      Item() {
      }

      /**
       * Packed bytes per element: position takes 12 plus 4 padding, offsetX 4, and adjust 12 plus
       * 4 padding, so 16+4+16 = 36. Element 3 therefore starts at byte 108.
       */
      public static final int sizeof = 36;

  }
  private Item[] mItemArray;
  private FieldPacker mIOBuffer;
  /**
   * Weakly holds the element last made by createTypeBuilder, so createCustom can compare against
   * it without keeping it alive.
   */
  static private WeakReference mElementCache = new WeakReference(null);
  static public Element createElement(RenderScript rs) {
    Element.Builder eb = new Element.Builder(rs);
    eb.add(Element.F32_3(rs), "position");
    eb.add(Element.F32(rs), "offsetX");
    eb.add(Element.F32_3(rs), "adjust");
    return eb.create();
  }

  /**
   * Leaves mAllocation unset, so each factory method that uses this constructor assigns the
   * allocation before returning.
   */
  private ScriptField_Particle(RenderScript rs) {
    super();
    mItemArray = null;
    mIOBuffer = null;
    mElement = createElement(rs);
  }

  public ScriptField_Particle(RenderScript rs, int count) {
    super();
    mItemArray = null;
    mIOBuffer = null;
    mElement = createElement(rs);
    // init, inherited from Script.FieldBase, builds an allocation of count elements from mElement,
    // so mElement must already be set.
    init(rs, count);
  }

  public ScriptField_Particle(RenderScript rs, int count, int usages) {
    super();
    mItemArray = null;
    mIOBuffer = null;
    mElement = createElement(rs);
    init(rs, count, usages);
  }

  static public ScriptField_Particle create1D(RenderScript rs, int dimX, int usages) {
    ScriptField_Particle obj = new ScriptField_Particle(rs);
    obj.mAllocation = Allocation.createSized(rs, obj.mElement, dimX, usages);
    return obj;
  }

  static public ScriptField_Particle create1D(RenderScript rs, int dimX) {
    return create1D(rs, dimX, Allocation.USAGE_SCRIPT);
  }

  static public ScriptField_Particle create2D(RenderScript rs, int dimX, int dimY) {
    return create2D(rs, dimX, dimY, Allocation.USAGE_SCRIPT);
  }

  static public ScriptField_Particle create2D(RenderScript rs, int dimX, int dimY, int usages) {
    ScriptField_Particle obj = new ScriptField_Particle(rs);
    Type.Builder tb = new Type.Builder(rs, obj.mElement);
    tb.setX(dimX);
    tb.setY(dimY);
    Type t = tb.create();
    obj.mAllocation = Allocation.createTyped(rs, t, usages);
    return obj;
  }

  static public Type.Builder createTypeBuilder(RenderScript rs) {
    Element e = createElement(rs);
    // kept, so that createCustom knows a builder made here by its element
    mElementCache = new WeakReference(e);
    return new Type.Builder(rs, e);
  }

  static public ScriptField_Particle createCustom(RenderScript rs, Type.Builder tb, int usages) {
    ScriptField_Particle obj = new ScriptField_Particle(rs);
    Type t = tb.create();
    // This is an identity comparison. A builder not made by createTypeBuilder, or made before a
    // later call replaced the cached element, is rejected here.
    if (t.getElement() != mElementCache.get()) {
    	throw new RSIllegalArgumentException("Type.Builder did not match expected element type.");
	}
    obj.mAllocation = Allocation.createTyped(rs, t, usages);
    return obj;
  }

  private final void copyToArrayLocal(Item i, FieldPacker fp) {
    fp.addF32(i.position);
    // The padding keeps offsetX at byte 16, the offset set_offsetX writes to. The final skip pads
    // the element out to 36 bytes.
    fp.skip(4);
    fp.addF32(i.offsetX);
    fp.addF32(i.adjust);
    fp.skip(4);
  }

  private final void copyToArray(Item i, int index) {
    if (mIOBuffer == null) {
      // The buffer spans the whole allocation, for example 720 bytes for 20 particles, and is
      // created on first need.
      mIOBuffer = new FieldPacker(Item.sizeof * getType().getX());
    }
    mIOBuffer.reset(index * Item.sizeof);
    copyToArrayLocal(i, mIOBuffer);
  }

  /**
   * With copyNow, the Item is packed into the buffer at index*36 and also sent alone in a 36-byte
   * packer to that one element. A later copyAll then sends the same bytes.
   */
  public synchronized void set(Item i, int index, boolean copyNow) {
    if (mItemArray == null) {
      mItemArray = new Item[getType().getX()];
    }
    mItemArray[index] = i;
    if (copyNow) {
      copyToArray(i, index);
      FieldPacker fp = new FieldPacker(Item.sizeof);
      copyToArrayLocal(i, fp);
      mAllocation.setFromFieldPacker(index, fp);
    }
  }

  public synchronized Item get(int index) {
    if (mItemArray == null) return null;
    return mItemArray[index];
  }

  /**
   * Lazily creates the buffer, the array and the slot's Item, so a single field can be set before
   * any whole Item exists. With copyNow, the value goes to buffer byte index*36 and to component 0
   * of that element.
   */
  public synchronized void set_position(int index, Float3 v, boolean copyNow) {
    if (mIOBuffer == null) {
      mIOBuffer = new FieldPacker(Item.sizeof * getType().getX());
    }
    if (mItemArray == null) {
      mItemArray = new Item[getType().getX()];
    }
    if (mItemArray[index] == null) {
      mItemArray[index] = new Item();
    }
    mItemArray[index].position = v;
    if (copyNow) {
      mIOBuffer.reset(index * Item.sizeof + 0);
      mIOBuffer.addF32(v);
      FieldPacker fp = new FieldPacker(12);
      fp.addF32(v);
      mAllocation.setFromFieldPacker(index, 0, fp);
    }
  }

  /**
   * The offsetX value sits at buffer byte index*36+16 and is component 1 of the element.
   */
  public synchronized void set_offsetX(int index, float v, boolean copyNow) {
    if (mIOBuffer == null) {
      mIOBuffer = new FieldPacker(Item.sizeof * getType().getX());
    }
    if (mItemArray == null) {
      mItemArray = new Item[getType().getX()];
    }
    if (mItemArray[index] == null) {
      mItemArray[index] = new Item();
    }
    mItemArray[index].offsetX = v;
    if (copyNow) {
      mIOBuffer.reset(index * Item.sizeof + 16);
      mIOBuffer.addF32(v);
      FieldPacker fp = new FieldPacker(4);
      fp.addF32(v);
      mAllocation.setFromFieldPacker(index, 1, fp);
    }
  }

  /**
   * The adjust value sits at buffer byte index*36+20 and is component 2 of the element.
   */
  public synchronized void set_adjust(int index, Float3 v, boolean copyNow) {
    if (mIOBuffer == null) {
      mIOBuffer = new FieldPacker(Item.sizeof * getType().getX());
    }
    if (mItemArray == null) {
      mItemArray = new Item[getType().getX()];
    }
    if (mItemArray[index] == null) {
      mItemArray[index] = new Item();
    }
    mItemArray[index].adjust = v;
    if (copyNow) {
      mIOBuffer.reset(index * Item.sizeof + 20);
      mIOBuffer.addF32(v);
      FieldPacker fp = new FieldPacker(12);
      fp.addF32(v);
      mAllocation.setFromFieldPacker(index, 2, fp);
    }
  }

  public synchronized Float3 get_position(int index) {
    if (mItemArray == null) return null;
    return mItemArray[index].position;
  }

  public synchronized float get_offsetX(int index) {
    // Returns 0 when nothing has been set, since a float cannot be null.
    if (mItemArray == null) return 0.f;
    return mItemArray[index].offsetX;
  }

  public synchronized Float3 get_adjust(int index) {
    if (mItemArray == null) return null;
    return mItemArray[index].adjust;
  }

  /**
   * Every slot of mItemArray must already hold an Item, because each one is packed before the
   * buffer is sent from element 0.
   */
  public synchronized void copyAll() {
    for (int ct=0; ct < mItemArray.length; ct++) copyToArray(mItemArray[ct], ct);
    mAllocation.setFromFieldPacker(0, mIOBuffer);
  }

  /**
   * An equal size returns early without touching the allocation. Otherwise the array keeps its
   * first min(old, new) items, so going from 10 to 6 keeps items 0 to 5. An existing buffer is
   * rebuilt empty, sized from the type read after the resize.
   */
  public synchronized void resize(int newSize) {
    if (mItemArray != null) {
      int oldLen = mItemArray.length;
      int copyLen = Math.min(oldLen, newSize);
      if (newSize == oldLen) {
        return;
      }
      Item[] ni = new Item[newSize];
      System.arraycopy(mItemArray, 0, ni, 0, copyLen);
      mItemArray = ni;
    }
    mAllocation.resize(newSize);
    if (mIOBuffer != null) {
      mIOBuffer = new FieldPacker(Item.sizeof * getType().getX());
    }
  }
}
