package app.render.filter.spring;

public final class SpringFactory_2 {
    private SpringFactory_2() {
    }

    public static AdaptableSpring_2 create(float inStart, float inEnd, float outStart, float outEnd) {
        return new AdaptableSpring_2(inStart, inEnd, outStart, outEnd);
    }
}
