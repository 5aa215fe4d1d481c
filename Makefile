run = java -Dfile.encoding=UTF-8 $(JAVA_OPTS) -cp target/classes:src/main/resources org.bukkit.Bukkit me.pelvevan.AntiProxy.main

target/AntiProxy.jar: $(shell find src stubs)
	javac -encoding UTF-8 -d target/classes $(filter %.java,$^)
	jar cf $@ -C src/main/resources . -C target/classes me

run: target/AntiProxy.jar
	$(run)

test: JAVA_OPTS = -Dwww.stopforumspam.com=5.5.5.5 -Dwww.shroomery.org=6.6.6.6 -Dupdater.latest=v2
test: target/AntiProxy.jar
	rm -rf plugins
	$(run) <tests/console.in >target/out 2>target/log
	diff tests/console.out target/out
	cmp src/main/resources/config.yml plugins/AntiProxy/config.yml
	grep -q 'New version available! \[v2\]' target/log
	tail -1 target/log | grep -q Disabled
	@echo 1 passed, 0 failed
