// Stand-in for React Native's ReactPackage (React Native is not served; shrunk x9.l_2).
package x9;

public interface l_2 {
}
