/*
 * Checks with reflection that the reader components built on the application component fill every
 * @Inject field of their targets with the same instance that the application component returns.
 * For each injection method it constructs a target, injects it, walks the target's class chain,
 * and matches each injected field to an AppComponent provider by exact return type.
 */
package app.di;

import com.ralsavia.paperlitsp.SPApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.inject.Inject;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ReaderComponentsTest {

    @Test
    public void eachComponentFillsEveryInjectedFieldOfItsTargetsFromTheApplicationComponent() throws Exception {
        AppComponent app = SPApplication.getInstance().getAppComponent();
        fillsTargets(ReaderComponent.class, ReaderViewComponent.builder().appComponent(app).build(), app);
        fillsTargets(ReadersComponent.class, ReadersFragmentComponent.builder().appComponent(app).build(), app);
    }

    /**
     * Each public method of the component interface is treated as an injection method whose first
     * parameter type has a public no-argument constructor. Fields are checked from the target's
     * class up to Object. assertSame requires the very same instance and not just an equal one.
     */
    private static void fillsTargets(Class<?> component, Object built, AppComponent app) throws Exception {
        for (Method inject : component.getMethods()) {
            Object target = inject.getParameterTypes()[0].getConstructor().newInstance();
            inject.invoke(built, target);
            for (Class<?> type = target.getClass(); type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Inject.class)) {
                        assertSame(field.toString(), provided(app, field.getType()), field.get(target));
                    }
                }
            }
        }
    }

    /**
     * Returns the first no-argument AppComponent method whose return type equals the field type
     * exactly. A subtype does not match, and the test fails if there is none.
     */
    private static Object provided(AppComponent app, Class<?> type) throws Exception {
        for (Method provide : AppComponent.class.getMethods()) {
            if (provide.getParameterCount() == 0 && provide.getReturnType() == type) {
                return provide.invoke(app);
            }
        }
        fail("nothing provides " + type);
        return null;
    }
}
