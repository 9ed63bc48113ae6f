package app.render.filter.StickerItem;

import geometry.PropertySetter;

public final class ContrastFilter extends FilterPass {

    public ContrastFilter(float value) {
        super(new ContrastProgram());
        kotlin.LazyKt.lazy(ContrastFilter$1.INSTANCE);
        setValue(value);
    }


    public final void setValue(float value) {
        // Writes the constructor argument to the "filter_contrast" uniform of the ContrastProgram
        // program.
        PropertySetter.setFloat(this, value, "filter_contrast");
    }

}
